/*
 * Declares the back image, the story list and the activity variable for the activity_stories
 * layout, with static factories to inflate or bind it. The inflate overloads without a component
 * use the default DataBindingComponent, and those without a parent inflate detached with
 * attachToRoot false. All of them end in DataBindingUtil.inflate on R.layout.activity_stories. The
 * subclass implements setStoriesActivity and attaches the back click listener.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.StoriesActivity;

/**
 * Binding for the story picker opened for a contact; the activity variable supplies the back
 * handler.
 */
public abstract class ActivityStoriesBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected StoriesActivity mStoriesActivity;

    protected ActivityStoriesBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView backIv, RecyclerView storiesRv) {
        // The views arrive already mapped by the subclass and are kept as final references for
        // direct access.
        super(bindingComponent, root_, localFieldCount);
        this.backIv = backIv;
        this.storiesRv = storiesRv;
    }
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final RecyclerView storiesRv;
    /**
     * The subclass stores the activity and schedules a rebind that points backIv's click listener
     * at it.
     */
    public abstract void setStoriesActivity(@Nullable StoriesActivity storiesActivity);
    @Nullable
    public StoriesActivity getStoriesActivity() {
        return mStoriesActivity;
    }

    @NonNull
    public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivityStoriesBinding>inflate(inflater, R.layout.activity_stories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityStoriesBinding>inflate(inflater, R.layout.activity_stories, null, false, bindingComponent);
    }
    public static ActivityStoriesBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStoriesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_stories and casts the result to this type.
        return (ActivityStoriesBinding)bind(bindingComponent, view, R.layout.activity_stories);
    }
}
