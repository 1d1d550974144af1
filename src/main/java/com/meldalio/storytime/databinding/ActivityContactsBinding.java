/*
 * Defines the typed handle for the contacts screen layout. It holds the back image, title text and
 * contacts list as public final view fields, plus two bindable values: the screen's activity and a
 * progress flag. Callers get an instance from an inflate overload, which inflates
 * R.layout.activity_contacts, or from bind on a view that is already inflated. Both routes go
 * through DataBindingUtil. The setters are abstract so a subclass can mark state dirty and
 * schedule a rebind, while the getters here only read the protected fields.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ContactsActivity;

public abstract class ActivityContactsBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected ContactsActivity mContactActivity;
    @Bindable
    protected boolean mShowProgressBar;

    /**
     * The subclass passes in views it has already found in the inflated hierarchy. localFieldCount
     * is how many observable fields the binding tracks.
     */
    protected ActivityContactsBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView backIv, TextView contactTitle, RecyclerView contactsRv) {
        super(bindingComponent, root_, localFieldCount);
        this.backIv = backIv;
        this.contactTitle = contactTitle;
        this.contactsRv = contactsRv;
    }
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView contactTitle;
    @NonNull
    public final RecyclerView contactsRv;
    public abstract void setContactActivity(@Nullable ContactsActivity contactActivity);
    @Nullable
    public ContactsActivity getContactActivity() {
        return mContactActivity;
    }

    public abstract void setShowProgressBar(boolean showProgressBar);
    public boolean getShowProgressBar() {
        return mShowProgressBar;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityContactsBinding>inflate(inflater, R.layout.activity_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityContactsBinding>inflate(inflater, R.layout.activity_contacts, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_contacts instead of inflating a new one.
     */
    public static ActivityContactsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityContactsBinding)bind(bindingComponent, view, R.layout.activity_contacts);
    }
}
