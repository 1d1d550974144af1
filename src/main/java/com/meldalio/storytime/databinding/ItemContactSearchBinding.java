/*
 * Declares the public view handles of a search-result contact row and the static entry points that
 * create them. The inflate overloads build R.layout.item_contact_search, optionally inside a
 * parent. The bind overloads wrap a view already inflated from it. The overloads without a
 * DataBindingComponent take the default from DataBindingUtil and delegate, so each route reaches a
 * single DataBindingUtil or ViewDataBinding call whose result is cast to this type.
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

import com.daimajia.swipe.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.meldalio.storytime.R;

/**
 * Binding for a contact row of the search results; swiping reveals the delete action.
 */
public abstract class ItemContactSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView callIv;
    @NonNull
    public final LinearLayout contactItemWrapper;
    @NonNull
    public final TextView contactTitle;
    @NonNull
    public final LinearLayout deleteLl;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final CircleImageView userIv;

    /**
     * Takes the views in name order rather than layout order. The concrete subclass must pass its
     * slots in this exact sequence: call icon, wrapper, title, delete strip, swipe layout, avatar.
     */
    protected ItemContactSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView callIv, LinearLayout contactItemWrapper, TextView contactTitle, LinearLayout deleteLl, SwipeLayout swipeLayout, CircleImageView userIv) {
        super(bindingComponent, root, localFieldCount);
        this.callIv = callIv;
        this.contactItemWrapper = contactItemWrapper;
        this.contactTitle = contactTitle;
        this.deleteLl = deleteLl;
        this.swipeLayout = swipeLayout;
        this.userIv = userIv;
    }

    @NonNull
    public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call, so a default set later on
        // DataBindingUtil still applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id makes DataBindingUtil choose the matching concrete binding, which keeps
        // this cast valid while the id is the search row layout.
        return (ItemContactSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_contact_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is built without a parent, so the root's layout attributes are not applied until
        // it is given parameters.
        return (ItemContactSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_contact_search, null, false, bindingComponent);
    }
    public static ItemContactSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Shares the inflate path's layout id, so a view made from item_contact_search is wrapped
        // by the same concrete class.
        return (ItemContactSearchBinding)bind(bindingComponent, view, R.layout.item_contact_search);
    }
}
