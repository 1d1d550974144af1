/*
 * Declares the contact info screen's binding type: public final references to the back arrow,
 * phone text, profile image, info container and passed-calls list. It also holds two bindable
 * variables, the screen's activity and the ContactItem being shown. The static inflate and bind
 * factories resolve the activity_contact_info layout through DataBindingUtil, which builds the
 * concrete subclass. The abstract setters let that subclass mark its own dirty bits and request a
 * rebind.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.ui.activities.ContactInfoActivity;
import com.meldalio.storytime.ui.adapters.ContactItem;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {

    /**
     * Supplies the back and avatar click handlers; while it is null, those views have no click
     * listeners.
     */
    @Bindable
    protected ContactInfoActivity mContactInfoActivity;
    /**
     * Supplies the phone and name text; a null item leaves both text views empty after the next
     * rebind.
     */
    @Bindable
    protected ContactItem mContactItem;

    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.TextView contactUserPhoneTv;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView contactUserProfileIv;
    @NonNull
    public final android.widget.LinearLayout infosContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView passedCallsRv;

    /**
     * Receives views already cast from the mapped bindings array and stores each one once.
     */
    protected ActivityContactInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backIv
        , android.widget.TextView contactUserPhoneTv
        , de.hdodenhof.circleimageview.CircleImageView contactUserProfileIv
        , android.widget.LinearLayout infosContainer
        , android.support.v7.widget.RecyclerView passedCallsRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.contactUserPhoneTv = contactUserPhoneTv;
        this.contactUserProfileIv = contactUserProfileIv;
        this.infosContainer = infosContainer;
        this.passedCallsRv = passedCallsRv;
    }

    /**
     * Abstract so the concrete binding can set the activity's dirty bit and request a rebind.
     */
    public abstract void setContactInfoActivity(@Nullable ContactInfoActivity ContactInfoActivity);

    @Nullable
    public ContactInfoActivity getContactInfoActivity() {
        return mContactInfoActivity;
    }


    /**
     * Setting a new item rebinds only the two text views, not the click listeners.
     */
    public abstract void setContactItem(@Nullable ContactItem ContactItem);

    @Nullable
    public ContactItem getContactItem() {
        return mContactItem;
    }

    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, so any custom adapters registered there are
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityContactInfoBinding)DataBindingUtil.<ActivityContactInfoBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_contact_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, so the caller must attach the returned root view.
        return (ActivityContactInfoBinding)DataBindingUtil.<ActivityContactInfoBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_contact_info, null, false, bindingComponent);
    }
    public static ActivityContactInfoBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_contact_info rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityContactInfoBinding)bind(bindingComponent, view, com.meldalio.storytime.R.layout.activity_contact_info);
    }
}
