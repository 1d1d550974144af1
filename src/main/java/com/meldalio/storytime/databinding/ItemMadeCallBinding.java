/*
 * Declares the view handles of a made call row, and the static factories that inflate
 * R.layout.item_made_call or bind a view already built from it. The overloads lacking a
 * DataBindingComponent obtain DataBindingUtil's default and delegate. Every route ends in one
 * DataBindingUtil or ViewDataBinding call whose result is cast to this type.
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

import de.hdodenhof.circleimageview.CircleImageView;

import com.meldalio.storytime.R;

/**
 * Binding for a made call row of the calls list: avatar, name, date and info icon.
 */
public abstract class ItemMadeCallBinding extends ViewDataBinding {
    @NonNull
    public final TextView callDateTv;
    @NonNull
    public final TextView callUserNameTv;
    @NonNull
    public final CircleImageView contactIv;
    @NonNull
    public final ImageView infoIv;

    /**
     * Parameters follow name order: date, name, avatar, info icon. The concrete subclass must pass
     * its slots in that sequence.
     */
    protected ItemMadeCallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView callDateTv, TextView callUserNameTv, CircleImageView contactIv, ImageView infoIv) {
        super(bindingComponent, root, localFieldCount);
        this.callDateTv = callDateTv;
        this.callUserNameTv = callUserNameTv;
        this.contactIv = contactIv;
        this.infoIv = infoIv;
    }

    @NonNull
    public static ItemMadeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout attributes, since attachToRoot false keeps the row
        // out of it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMadeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Because the layout id selects the concrete class, the cast holds while the id stays
        // item_made_call.
        return (ItemMadeCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_made_call, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMadeCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMadeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the row's root layout attributes are not applied.
        return (ItemMadeCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_made_call, null, false, bindingComponent);
    }
    public static ItemMadeCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMadeCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Picks the concrete class by the same layout id as inflate.
        return (ItemMadeCallBinding)bind(bindingComponent, view, R.layout.item_made_call);
    }
}
