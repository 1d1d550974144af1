/*
 * Holds typed references to the seven views of the story row and builds them through static
 * factories. These either inflate R.layout.item_story or attach to a view already inflated from
 * it. Each overload without a DataBindingComponent passes DataBindingUtil.getDefaultComponent() to
 * its fuller twin, and the returned object is the concrete subclass, which fills these fields in
 * its constructor.
 */
package com.meldalio.storytime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;

/**
 * Binding for a story row: icon, title, duration, and the read and call buttons.
 */
public abstract class ItemStoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView callIv;
    @NonNull
    public final ImageView clockIv;
    @NonNull
    public final ImageView seeStoryIv;
    @NonNull
    public final ConstraintLayout storyDetails;
    @NonNull
    public final ImageView storyIv;
    @NonNull
    public final TextView storyNameTv;
    @NonNull
    public final TextView storyTimeTv;

    /**
     * localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 0.
     */
    protected ItemStoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView callIv, ImageView clockIv, ImageView seeStoryIv, ConstraintLayout storyDetails, ImageView storyIv, TextView storyNameTv, TextView storyTimeTv) {
        super(bindingComponent, root, localFieldCount);
        this.callIv = callIv;
        this.clockIv = clockIv;
        this.seeStoryIv = seeStoryIv;
        this.storyDetails = storyDetails;
        this.storyIv = storyIv;
        this.storyNameTv = storyNameTv;
        this.storyTimeTv = storyTimeTv;
    }

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent still supplies layout params, but the row is not
        // added to it and the caller must add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_story, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes have no parent to resolve against, so
        // they are dropped.
        return (ItemStoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_story, null, false, bindingComponent);
    }
    public static ItemStoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from R.layout.item_story.
        return (ItemStoryBinding)bind(bindingComponent, view, R.layout.item_story);
    }
}
