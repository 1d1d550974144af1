/*
 * Base type for the call row binding: it exposes five views of the call item layout as final
 * fields and declares no variables, so it has no setters or getters beyond those views. The static
 * factories inflate or bind the call item layout through DataBindingUtil.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.storytime.R;

/**
 * Binding for one call row of the contact info screen: call type icon, story name, date and
 * duration.
 */
public abstract class ItemCallBinding extends ViewDataBinding {
    @NonNull
    public final TextView callTimeTv;
    @NonNull
    public final ImageView callTypeIv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final LinearLayout durationLayout;
    @NonNull
    public final TextView storyNameTv;

    /**
     * Views arrive in alphabetical order of field name, and the subclass maps its slots to that
     * order.
     */
    protected ItemCallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView callTimeTv, ImageView callTypeIv, TextView dateTv, LinearLayout durationLayout, TextView storyNameTv) {
        super(bindingComponent, root, localFieldCount);
        this.callTimeTv = callTimeTv;
        this.callTypeIv = callTypeIv;
        this.dateTv = dateTv;
        this.durationLayout = durationLayout;
        this.storyNameTv = storyNameTv;
    }

    @NonNull
    public static ItemCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new row is also added to root. Rows for a RecyclerView
        // need false, because the list adds them itself.
        return (ItemCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_call, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Variant without a parent: the row is inflated detached, and its root layout params are
        // not resolved against any parent.
        return (ItemCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_call, null, false, bindingComponent);
    }
    public static ItemCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over a view already inflated from the call item layout.
        return (ItemCallBinding)bind(bindingComponent, view, R.layout.item_call);
    }
}
