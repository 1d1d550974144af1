/*
 * Declares the public view handles of a friend-request row and the static ways to obtain them. The
 * inflate overloads build R.layout.item_contact_fragment_request, and the bind overloads wrap a
 * view already built from that layout. Overloads without a DataBindingComponent fetch the default
 * one from DataBindingUtil and delegate. Every path therefore ends in one DataBindingUtil or
 * ViewDataBinding call that creates the concrete binding, which is then cast back to this type.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.meldalio.storytime.R;

/**
 * Binding for a friend request row; swiping reveals the decline action.
 */
public abstract class ItemContactFragmentRequestBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmBtn;
    @NonNull
    public final TextView contactTitle;
    @NonNull
    public final LinearLayout deleteLl;
    @NonNull
    public final CircleImageView newUserIv;
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Stores the views the concrete subclass pulled out of the layout. The parameters are in name
     * order, not layout order, so a subclass must pass them in exactly this sequence or the casts
     * there would mismatch.
     */
    protected ItemContactFragmentRequestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmBtn, TextView contactTitle, LinearLayout deleteLl, CircleImageView newUserIv, SwipeLayout swipeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.confirmBtn = confirmBtn;
        this.contactTitle = contactTitle;
        this.deleteLl = deleteLl;
        this.newUserIv = newUserIv;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public static ItemContactFragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the row take layout parameters from that
        // parent without being added to it, which is the form a list adapter needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactFragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which concrete binding DataBindingUtil creates, so the cast holds
        // as long as the id stays the request row layout.
        return (ItemContactFragmentRequestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_contact_fragment_request, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactFragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactFragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, LayoutInflater ignores the root's layout attributes, so the caller must
        // give the row layout parameters before use.
        return (ItemContactFragmentRequestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_contact_fragment_request, null, false, bindingComponent);
    }
    public static ItemContactFragmentRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactFragmentRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the same layout id as inflate, so a view built elsewhere from this layout is
        // wrapped by the same concrete class.
        return (ItemContactFragmentRequestBinding)bind(bindingComponent, view, R.layout.item_contact_fragment_request);
    }
}
