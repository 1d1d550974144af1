/*
 * Defines the typed handle for the first password-reset step layout. It exposes the parent
 * container, the send button, the phone number selector and the progress bar as public final
 * fields, and has one bindable value: the step's activity. Instances come from the inflate
 * overloads, which inflate R.layout.activity_forgot_password_first_step through DataBindingUtil,
 * or from bind on a view that is already inflated. The setter is abstract so the subclass can
 * record the change and schedule a rebind. The getter only returns the stored field.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity;
import com.meldalio.storytime.ui.views.PhoneNumberSelector;

public abstract class ActivityForgotPasswordFirstStepBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected ForgotPasswordFirstStepActivity mForgotPasswordActivity;

    /**
     * The four views arrive already located. The subclass passes slot 0 of its bindings array, the
     * layout root, as the parent container.
     */
    protected ActivityForgotPasswordFirstStepBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout forgotPasswordFirstStepParentContainer, Button forgotPasswordSendBtn, PhoneNumberSelector phoneView, ProgressBar progressBar) {
        super(bindingComponent, root_, localFieldCount);
        this.forgotPasswordFirstStepParentContainer = forgotPasswordFirstStepParentContainer;
        this.forgotPasswordSendBtn = forgotPasswordSendBtn;
        this.phoneView = phoneView;
        this.progressBar = progressBar;
    }
    /**
     * Also the root of this layout, so it is the view an activity would set as its content.
     */
    @NonNull
    public final RelativeLayout forgotPasswordFirstStepParentContainer;
    @NonNull
    public final Button forgotPasswordSendBtn;
    /**
     * Exposed as a field only, because the binding holds no phone value. Input must be read from
     * this view directly.
     */
    @NonNull
    public final PhoneNumberSelector phoneView;
    @NonNull
    public final ProgressBar progressBar;
    public abstract void setForgotPasswordActivity(@Nullable ForgotPasswordFirstStepActivity forgotPasswordActivity);
    @Nullable
    public ForgotPasswordFirstStepActivity getForgotPasswordActivity() {
        return mForgotPasswordActivity;
    }

    @NonNull
    public static ActivityForgotPasswordFirstStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordFirstStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityForgotPasswordFirstStepBinding>inflate(inflater, R.layout.activity_forgot_password_first_step, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotPasswordFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordFirstStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityForgotPasswordFirstStepBinding>inflate(inflater, R.layout.activity_forgot_password_first_step, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout. No new hierarchy is created.
     */
    public static ActivityForgotPasswordFirstStepBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPasswordFirstStepBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityForgotPasswordFirstStepBinding)bind(bindingComponent, view, R.layout.activity_forgot_password_first_step);
    }
}
