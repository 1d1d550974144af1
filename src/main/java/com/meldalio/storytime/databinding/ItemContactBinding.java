/*
 * Base type for the contact row binding: it exposes the call icon, the wrapper layout, the name
 * text and a circular avatar view, all final and set in the constructor. No variables are
 * declared. The static factories inflate or bind the contact item layout through DataBindingUtil,
 * using the default component when none is given.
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

import de.hdodenhof.circleimageview.CircleImageView;

import com.meldalio.storytime.R;

/**
 * Binding for a contact row with avatar, name and call icon; the row itself is the wrapper.
 */
public abstract class ItemContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView callIv;
    /**
     * A ConstraintLayout here, and the shown subclass passes the row's root view in this field.
     */
    @NonNull
    public final ConstraintLayout contactItemWrapper;
    @NonNull
    public final TextView contactTitle;
    /**
     * Typed as the hdodenhof CircleImageView rather than a plain ImageView.
     */
    @NonNull
    public final CircleImageView userIv;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass its views in that
     * order.
     */
    protected ItemContactBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView callIv, ConstraintLayout contactItemWrapper, TextView contactTitle, CircleImageView userIv) {
        super(bindingComponent, root, localFieldCount);
        this.callIv = callIv;
        this.contactItemWrapper = contactItemWrapper;
        this.contactTitle = contactTitle;
        this.userIv = userIv;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the caller attaches the returned root.
        return (ItemContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_contact, null, false, bindingComponent);
    }
    public static ItemContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the contact item layout instead of inflating a new
        // one.
        return (ItemContactBinding)bind(bindingComponent, view, R.layout.item_contact);
    }
}
