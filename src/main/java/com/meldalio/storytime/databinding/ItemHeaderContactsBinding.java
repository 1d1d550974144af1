/*
 * Declares the view handles of a group header in the contacts and calls lists, and the static
 * factories for R.layout.item_header_contacts. The inflate overloads create the header, and the
 * bind overloads wrap an existing view from that layout. Overloads without a DataBindingComponent
 * fetch DataBindingUtil's default and delegate, so every route returns the concrete binding cast
 * to this type.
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
 * Binding for a group header of the contacts and calls lists: title, count badge and the
 * expand arrow.
 */
public abstract class ItemHeaderContactsBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeNumberTv;
    @NonNull
    public final ImageView expandableIcon;
    @NonNull
    public final LinearLayout notificationBadgeLl;
    @NonNull
    public final TextView titleTv;

    /**
     * The views arrive in name order: badge number, expand icon, badge container, title. The
     * concrete subclass must match that order when it casts its slots.
     */
    protected ItemHeaderContactsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView badgeNumberTv, ImageView expandableIcon, LinearLayout notificationBadgeLl, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.badgeNumberTv = badgeNumberTv;
        this.expandableIcon = expandableIcon;
        this.notificationBadgeLl = notificationBadgeLl;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemHeaderContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Giving the parent with attachToRoot false applies the header's layout attributes without
        // adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id drives which concrete binding DataBindingUtil returns, so the cast stays
        // valid for the header layout.
        return (ItemHeaderContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_header_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeaderContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout attributes are dropped until the header is given
        // parameters.
        return (ItemHeaderContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_header_contacts, null, false, bindingComponent);
    }
    public static ItemHeaderContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the same layout id as inflate to pick the concrete class for an existing view.
        return (ItemHeaderContactsBinding)bind(bindingComponent, view, R.layout.item_header_contacts);
    }
}
