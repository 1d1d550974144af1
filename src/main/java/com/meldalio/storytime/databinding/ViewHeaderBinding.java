/*
 * Holds the header's back, title, search and add views, and builds them with static factories over
 * R.layout.view_header. The factories either inflate it or attach to a view inflated from it.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(), and the
 * concrete subclass passes the four views in.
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
 * Binding for the screen header: back icon, title, and the search and add icons.
 */
public abstract class ViewHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addIv;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final TextView titleTv;

    /**
     * localFieldCount is 0 from the subclass, as the header observes no fields.
     */
    protected ViewHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView addIv, ImageView backIv, ImageView searchIv, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.addIv = addIv;
        this.backIv = backIv;
        this.searchIv = searchIv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the header to root; false only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied and the view is left
        // detached.
        return (ViewHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_header, null, false, bindingComponent);
    }
    public static ViewHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from R.layout.view_header, or the cast does not hold.
        return (ViewHeaderBinding)bind(bindingComponent, view, R.layout.view_header);
    }
}
