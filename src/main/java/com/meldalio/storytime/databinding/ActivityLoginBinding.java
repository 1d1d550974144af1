/*
 * Declares the login screen's binding: seven view fields and two bindable variables,
 * showProgressBar and loginActivity, whose abstract setters the subclass implements so that each
 * change schedules a rebind. Every static inflate and bind method goes through DataBindingUtil
 * with R.layout.activity_login, and the forms without a component pass the default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.LoginActivity;
import com.meldalio.storytime.ui.views.PhoneNumberSelector;

/**
 * Binding for the phone and password login screen; the activity variable supplies the click
 * handlers and showProgressBar shows the progress bar.
 */
public abstract class ActivityLoginBinding extends android.databinding.ViewDataBinding {

    /**
     * Last value given to setShowProgressBar; getShowProgressBar returns it and the subclass reads
     * it when it rebinds.
     */
    @Bindable
    protected boolean mShowProgressBar;
    /**
     * Screen whose handlers the click listeners call; when it is null, a rebind clears the three
     * listeners.
     */
    @Bindable
    protected LoginActivity mLoginActivity;

    /**
     * Receives views already looked up from the inflated root and keeps them in the final fields;
     * the subclass passes 0 for localFieldCount because it observes no fields.
     */
    protected ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView forgotPasswordTv, Button loginBtn, RelativeLayout loginParentContainer, TextInputEditText loginPasswordEt, TextInputLayout loginPasswordTil, PhoneNumberSelector loginPhoneView, TextView loginRegisterTv) {
        super(bindingComponent, root_, localFieldCount);
        this.forgotPasswordTv = forgotPasswordTv;
        this.loginBtn = loginBtn;
        this.loginParentContainer = loginParentContainer;
        this.loginPasswordEt = loginPasswordEt;
        this.loginPasswordTil = loginPasswordTil;
        this.loginPhoneView = loginPhoneView;
        this.loginRegisterTv = loginRegisterTv;
    }
    @NonNull
    public final TextView forgotPasswordTv;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final RelativeLayout loginParentContainer;
    @NonNull
    public final TextInputEditText loginPasswordEt;
    @NonNull
    public final TextInputLayout loginPasswordTil;
    @NonNull
    public final PhoneNumberSelector loginPhoneView;
    @NonNull
    public final TextView loginRegisterTv;
    /**
     * An implementation must store the value and request a rebind so the progress bar's visibility
     * follows it.
     */
    public abstract void setShowProgressBar(boolean showProgressBar);
    public boolean getShowProgressBar() {
        return mShowProgressBar;
    }

    /**
     * Null is accepted; the next rebind then detaches the forgot password, login and register
     * click listeners.
     */
    public abstract void setLoginActivity(@Nullable LoginActivity loginActivity);
    @Nullable
    public LoginActivity getLoginActivity() {
        return mLoginActivity;
    }

    /**
     * With attachToRoot true the inflated view is added to root, as LayoutInflater does.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_login in a binding, using the default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
