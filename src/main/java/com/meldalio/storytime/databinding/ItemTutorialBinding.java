/*
 * Holds the image and text views of one tutorial page and builds them through static factories
 * that inflate R.layout.item_tutorial or attach to a view inflated from it. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to their fuller form, and the
 * concrete subclass sets both fields.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;

/**
 * Binding for one tutorial page: an image above its text.
 */
public abstract class ItemTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tutorialIv;
    @NonNull
    public final TextView tutorialTv;

    /**
     * The subclass passes 0 for localFieldCount, since the page observes no fields.
     */
    protected ItemTutorialBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView tutorialIv, TextView tutorialTv) {
        super(bindingComponent, root, localFieldCount);
        this.tutorialIv = tutorialIv;
        this.tutorialTv = tutorialTv;
    }

    @NonNull
    public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the page to root at once; false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTutorialBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout_ attributes are not applied.
        return (ItemTutorialBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_tutorial, null, false, bindingComponent);
    }
    public static ItemTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Use this on a view already inflated from R.layout.item_tutorial.
        return (ItemTutorialBinding)bind(bindingComponent, view, R.layout.item_tutorial);
    }
}
