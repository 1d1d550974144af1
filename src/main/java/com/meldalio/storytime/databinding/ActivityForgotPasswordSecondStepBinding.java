/*
 * Defines the typed handle for the second password-reset step layout, which has a reset button, a
 * progress bar, a parent container and three text inputs (new password, repeated password and SMS
 * code). Each input has a TextInputEditText field and a matching TextInputLayout field. The only
 * bindable value is the step's activity, stored for a subclass whose abstract setter records the
 * change. Instances come from the inflate overloads, which inflate
 * R.layout.activity_forgot_password_second_step, or from bind on an existing view, all through
 * DataBindingUtil.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity;

public abstract class ActivityForgotPasswordSecondStepBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected ForgotPasswordSecondStepActivity mForgotPasswordActivity;

    /**
     * All nine views are supplied already found. Argument order must match the parameter list
     * exactly, because several parameters share a type and a swap would still compile.
     */
    protected ActivityForgotPasswordSecondStepBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout forgotPasswordParentContainer, Button forgotPasswordResetBtn, TextInputEditText newPasswordEt, TextInputLayout newPasswordTil
        , ProgressBar progressBar, TextInputEditText repeatPasswordEt, TextInputLayout repeatPasswordTil, TextInputEditText smsCodeEt, TextInputLayout smsCodeTil) {
        super(bindingComponent, root_, localFieldCount);
        this.forgotPasswordParentContainer = forgotPasswordParentContainer;
        this.forgotPasswordResetBtn = forgotPasswordResetBtn;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordTil = newPasswordTil;
        this.progressBar = progressBar;
        this.repeatPasswordEt = repeatPasswordEt;
        this.repeatPasswordTil = repeatPasswordTil;
        this.smsCodeEt = smsCodeEt;
        this.smsCodeTil = smsCodeTil;
    }
    /**
     * Root container of the step's layout.
     */
    @NonNull
    public final RelativeLayout forgotPasswordParentContainer;
    @NonNull
    public final Button forgotPasswordResetBtn;
    /**
     * The binding holds no text variables, so entered text has to be read from these edit fields
     * directly.
     */
    @NonNull
    public final TextInputEditText newPasswordEt;
    /**
     * Each TextInputLayout field is exposed beside its edit field so callers can reach both views
     * of one input.
     */
    @NonNull
    public final TextInputLayout newPasswordTil;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputEditText repeatPasswordEt;
    @NonNull
    public final TextInputLayout repeatPasswordTil;
    @NonNull
    public final TextInputEditText smsCodeEt;
    @NonNull
    public final TextInputLayout smsCodeTil;
    /**
     * Implementations are expected to store the value in mForgotPasswordActivity, since the getter
     * returns that field.
     */
    public abstract void setForgotPasswordActivity(@Nullable ForgotPasswordSecondStepActivity forgotPasswordActivity);
    @Nullable
    public ForgotPasswordSecondStepActivity getForgotPasswordActivity() {
        return mForgotPasswordActivity;
    }

    @NonNull
    public static ActivityForgotPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityForgotPasswordSecondStepBinding>inflate(inflater, R.layout.activity_forgot_password_second_step, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityForgotPasswordSecondStepBinding>inflate(inflater, R.layout.activity_forgot_password_second_step, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new tree.
     */
    public static ActivityForgotPasswordSecondStepBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPasswordSecondStepBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityForgotPasswordSecondStepBinding)bind(bindingComponent, view, R.layout.activity_forgot_password_second_step);
    }
}
