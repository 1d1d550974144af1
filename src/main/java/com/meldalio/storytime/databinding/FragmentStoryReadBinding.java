/*
 * Base type for the story reading screen binding: it holds six views of that layout and a fragment
 * variable, and offers static factories. The subclass supplies the views in its constructor and
 * implements setFragment. getFragment only returns what was last stored, which is null until set.
 * Every factory resolves to the story read layout through DataBindingUtil, falling back to the
 * default component when none is passed.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.StoryReadFragment;

/**
 * Binding for the story reading screen: the collapsing header with the featured image and the
 * video call buttons, the title and the text. The fragment variable is only stored.
 */
public abstract class FragmentStoryReadBinding extends ViewDataBinding {
    /**
     * All six view fields are final and assigned once in the constructor, so callers can use them
     * directly instead of looking views up by id.
     */
    @NonNull
    public final ImageView featImageStory;
    @NonNull
    public final FloatingActionButton icVideoBottom;
    @NonNull
    public final ImageView icVideoCall;
    @NonNull
    public final AppBarLayout storyHeader;
    @NonNull
    public final TextView storyText;
    @NonNull
    public final TextView storyTitle;

    /**
     * Written by the subclass's setFragment and read back by getFragment.
     */
    @Bindable
    protected StoryReadFragment mFragment;

    /**
     * Parameters come in alphabetical order of field name, so a subclass must pass its views in
     * that order, not the layout's order.
     */
    protected FragmentStoryReadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView featImageStory, FloatingActionButton icVideoBottom, ImageView icVideoCall, AppBarLayout storyHeader, TextView storyText, TextView storyTitle) {
        super(bindingComponent, root, localFieldCount);
        this.featImageStory = featImageStory;
        this.icVideoBottom = icVideoBottom;
        this.icVideoCall = icVideoCall;
        this.storyHeader = storyHeader;
        this.storyText = storyText;
        this.storyTitle = storyTitle;
    }

    public abstract void setFragment(@Nullable StoryReadFragment fragment);

    @Nullable
    public StoryReadFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentStoryReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent so the root's layout params are resolved against it; attachToRoot
        // decides whether the view is also added to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStoryReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoryReadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_story_read, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoryReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStoryReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the returned root view
        // itself.
        return (FragmentStoryReadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_story_read, null, false, bindingComponent);
    }
    public static FragmentStoryReadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStoryReadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoryReadBinding)bind(bindingComponent, view, R.layout.fragment_story_read);
    }
}
