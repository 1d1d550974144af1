/*
 * Base binding type for the activity_register layout. It exposes the sign-up form's views as final
 * fields and holds one bindable RegisterActivity variable. Static inflate and bind methods create
 * instances for that layout through DataBindingUtil, using the default component unless one is
 * passed. A subclass supplies the views through the protected constructor and implements
 * setRegisterActivity, which must run before the photo and register clicks reach the activity.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.RegisterActivity;
import com.meldalio.storytime.ui.views.PhoneNumberSelector;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the registration form; the activity variable supplies the photo and register
 * button handlers.
 */
public abstract class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    /**
     * Current activity for this form, set through the subclass setter and read by
     * getRegisterActivity and the listener wiring; null until set.
     */
    @Bindable
    protected RegisterActivity mRegisterActivity;

    /**
     * A subclass passes the views it located, in this parameter order; localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CheckBox policyCb, TextView privacyTv, CircleImageView profileIv, ProgressBar progressBar, Button registerBtn, TextInputLayout registerFirstNameTil, TextInputEditText registerFirstNameTv, TextInputLayout registerLastNameTil, TextInputEditText registerLastNameTv, RelativeLayout registerParentContainer, TextInputLayout registerPasswordTil, TextInputEditText registerPasswordTv, PhoneNumberSelector registerPhoneView, TextInputLayout registerRepeatPasswordTil, TextInputEditText registerRepeatPasswordTv) {
        super(bindingComponent, root_, localFieldCount);
        this.policyCb = policyCb;
        this.privacyTv = privacyTv;
        this.profileIv = profileIv;
        this.progressBar = progressBar;
        this.registerBtn = registerBtn;
        this.registerFirstNameTil = registerFirstNameTil;
        this.registerFirstNameTv = registerFirstNameTv;
        this.registerLastNameTil = registerLastNameTil;
        this.registerLastNameTv = registerLastNameTv;
        this.registerParentContainer = registerParentContainer;
        this.registerPasswordTil = registerPasswordTil;
        this.registerPasswordTv = registerPasswordTv;
        this.registerPhoneView = registerPhoneView;
        this.registerRepeatPasswordTil = registerRepeatPasswordTil;
        this.registerRepeatPasswordTv = registerRepeatPasswordTv;
    }
    /**
     * Every view reference is final and non-null after construction, so form fields and the policy
     * checkbox can be read directly.
     */
    @NonNull
    public final CheckBox policyCb;
    @NonNull
    public final TextView privacyTv;
    @NonNull
    public final CircleImageView profileIv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button registerBtn;
    @NonNull
    public final TextInputLayout registerFirstNameTil;
    @NonNull
    public final TextInputEditText registerFirstNameTv;
    @NonNull
    public final TextInputLayout registerLastNameTil;
    @NonNull
    public final TextInputEditText registerLastNameTv;
    @NonNull
    public final RelativeLayout registerParentContainer;
    @NonNull
    public final TextInputLayout registerPasswordTil;
    @NonNull
    public final TextInputEditText registerPasswordTv;
    /**
     * Phone input is a PhoneNumberSelector view rather than a text field, unlike the other inputs
     * of the form.
     */
    @NonNull
    public final PhoneNumberSelector registerPhoneView;
    @NonNull
    public final TextInputLayout registerRepeatPasswordTil;
    @NonNull
    public final TextInputEditText registerRepeatPasswordTv;
    /**
     * The implementation stores the activity and schedules a rebind; with null, the photo view and
     * register button lose their click listeners on the next bind.
     */
    public abstract void setRegisterActivity(@Nullable RegisterActivity registerActivity);
    @Nullable
    public RegisterActivity getRegisterActivity() {
        return mRegisterActivity;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Always inflates activity_register whatever parent is given.
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    /**
     * For a hierarchy already inflated from activity_register, using the default component.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with the register layout id and casts the result to
        // this type.
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
