/*
 * Declares the view references and the activity variable for the activity_splash layout, plus
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_splash. The shorter overloads fill in the default
 * DataBindingComponent, and those without a parent use no parent with attachToRoot false. The
 * subclass supplies setSplashActivity and the listener wiring, while the views passed to the
 * constructor are kept as final fields for direct use.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.SplashActivity;

/**
 * Binding for the splash screen; the activity variable supplies the Facebook, login and register
 * handlers. The expansion download views inside exfWrapper are found by id.
 */
public abstract class ActivitySplashBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected SplashActivity mSplashActivity;

    protected ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout exfWrapper, TextView fbBtnTv, LinearLayout fbLoginButton, Button splashLoginBtn, TextView splashRegisterTv) {
        // localFieldCount is the number of observable fields the binding tracks; it is forwarded
        // to the base binding unchanged.
        super(bindingComponent, root_, localFieldCount);
        this.exfWrapper = exfWrapper;
        this.fbBtnTv = fbBtnTv;
        this.fbLoginButton = fbLoginButton;
        this.splashLoginBtn = splashLoginBtn;
        this.splashRegisterTv = splashRegisterTv;
    }
    @NonNull
    public final LinearLayout exfWrapper;
    @NonNull
    public final TextView fbBtnTv;
    @NonNull
    public final LinearLayout fbLoginButton;
    @NonNull
    public final Button splashLoginBtn;
    @NonNull
    public final TextView splashRegisterTv;
    /**
     * Implemented by the subclass, which stores the activity and schedules a rebind so that the
     * three click listeners follow it.
     */
    public abstract void setSplashActivity(@Nullable SplashActivity splashActivity);
    @Nullable
    public SplashActivity getSplashActivity() {
        return mSplashActivity;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is detached and the caller must add
        // it to a hierarchy.
        return android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view from activity_splash and casts the result to this type.
        return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
    }
}
