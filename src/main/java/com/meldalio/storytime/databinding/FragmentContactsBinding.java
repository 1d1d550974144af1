/*
 * Declares the contacts layout's expandable list and swipe-to-refresh container, a fragment
 * variable and a progress flag, with static factories to inflate or bind fragment_contacts. The
 * inflate overloads without a component use the default DataBindingComponent, and those without a
 * parent inflate detached. Each overload inflates as ViewDataBinding and casts the result. The
 * subclass implements both setters, and the getters return the stored fields.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.ContactsFragment;

/**
 * Binding for the contacts list screen; showProgressBar drives the visibility of the progress bar
 * held in the Impl.
 */
public abstract class FragmentContactsBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView contactsLv;
    @NonNull
    public final SwipeRefreshLayout refresher;

    @Bindable
    protected ContactsFragment mContactsFragment;

    /**
     * Starts as false, the Java default, until it is set.
     */
    @Bindable
    protected boolean mShowProgressBar;

    protected FragmentContactsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ExpandableListView contactsLv, SwipeRefreshLayout refresher) {
        // localFieldCount, the number of observable fields tracked, is forwarded to the base
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.contactsLv = contactsLv;
        this.refresher = refresher;
    }

    public abstract void setContactsFragment(@Nullable ContactsFragment contactsFragment);

    @Nullable
    public ContactsFragment getContactsFragment() {
        return mContactsFragment;
    }

    public abstract void setShowProgressBar(boolean showProgressBar);

    /**
     * Returns the stored flag, which is false by default.
     */
    public boolean getShowProgressBar() {
        return mShowProgressBar;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the inflated binding is not a
        // FragmentContactsBinding.
        return (FragmentContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (FragmentContactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_contacts, null, false, bindingComponent);
    }
    public static FragmentContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_contacts and casts the result to this type.
        return (FragmentContactsBinding)bind(bindingComponent, view, R.layout.fragment_contacts);
    }
}
