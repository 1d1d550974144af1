/*
 * Declares the single view handle of the placeholder row shown for an empty group, and the static
 * ways to create or wrap it from R.layout.item_empty. The overloads that omit a
 * DataBindingComponent use the default one from DataBindingUtil and delegate. Each route then
 * returns the concrete binding cast to this type.
 */
package com.meldalio.storytime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.storytime.R;

/**
 * Binding for the placeholder row of an empty list group.
 */
public abstract class ItemEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView noElementTv;

    /**
     * Receives the text view that is also the layout root, so noElementTv and getRoot refer to the
     * same view.
     */
    protected ItemEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView noElementTv) {
        super(bindingComponent, root, localFieldCount);
        this.noElementTv = noElementTv;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Creating through the layout id lets DataBindingUtil pick the concrete class, so the cast
        // holds for item_empty.
        return (ItemEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout attributes are not applied here.
        return (ItemEmptyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_empty, null, false, bindingComponent);
    }
    public static ItemEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_empty for the layout id to select the right binding.
        return (ItemEmptyBinding)bind(bindingComponent, view, R.layout.item_empty);
    }
}
