/*
 * Base type for the stories screen binding: it exposes the list view and holds the fragment and
 * progress flag, while the setters that react to them are left to the subclass. The static inflate
 * and bind methods obtain the binding for the stories layout through DataBindingUtil. They use the
 * default binding component when none is given.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.StoriesFragment;

/**
 * Binding for the story list screen; showProgressBar drives the visibility of the progress bar
 * held in the Impl.
 */
public abstract class FragmentStoriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView storiesRv;

    @Bindable
    protected StoriesFragment mStoriesFragment;

    /**
     * Read by the subclass when it rebinds. getShowProgressBar returns the last value set, which
     * is false until a setter runs.
     */
    @Bindable
    protected boolean mShowProgressBar;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the shown subclass
     * passes 0.
     */
    protected FragmentStoriesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView storiesRv) {
        super(bindingComponent, root, localFieldCount);
        this.storiesRv = storiesRv;
    }

    public abstract void setStoriesFragment(@Nullable StoriesFragment storiesFragment);

    @Nullable
    public StoriesFragment getStoriesFragment() {
        return mStoriesFragment;
    }

    public abstract void setShowProgressBar(boolean showProgressBar);

    public boolean getShowProgressBar() {
        return mShowProgressBar;
    }

    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set for the
        // app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoriesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_stories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated unattached, so the root's layout params are not
        // resolved against any parent.
        return (FragmentStoriesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_stories, null, false, bindingComponent);
    }
    public static FragmentStoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over a view already inflated from the stories layout, instead of
        // inflating a new one.
        return (FragmentStoriesBinding)bind(bindingComponent, view, R.layout.fragment_stories);
    }
}
