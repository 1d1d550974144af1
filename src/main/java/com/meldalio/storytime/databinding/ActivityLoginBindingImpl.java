/*
 * Implements the login binding: the inflated layout's eight views are mapped into an array by
 * index, a bitmask records which inputs changed, and each rebind updates the progress bar's
 * visibility and the three click listeners. Setters store the value, set a dirty bit and request a
 * rebind; executeBindings then takes and clears the mask under the lock and touches only the views
 * whose inputs changed. The click listeners are reusable holders that forward to the current
 * LoginActivity.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.LoginActivity;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expression get slots 5 to 7 of the bindings array; slots 0 to
        // 4 go to the root, the clickable views and the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_view, 5);
        sViewsWithIds.put(R.id.login_password_til, 6);
        sViewsWithIds.put(R.id.login_password_et, 7);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private OnClickListenerImpl mLoginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener;
    /**
     * Listener holders are created on the first rebind with a non-null activity and then reused,
     * only their target being replaced.
     */
    private OnClickListenerImpl1 mLoginActivityOnLoginPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginActivityOnRegisterPressedAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which mapBindings fills from the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, 1 and 3 the two text links, 2 the login button, 5 to 7 the
        // phone and password views; 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.meldalio.storytime.ui.views.PhoneNumberSelector) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that located these views during mapping.
        this.forgotPasswordTv.setTag(null);
        this.loginBtn.setTag(null);
        this.loginParentContainer.setTag(null);
        this.loginRegisterTv.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root back to this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so the first rebind applies both variables even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable; executeBindings tests 0x5 and 0x6, so this single
                // bit refreshes both the progress bar and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the two ids this layout declares; any other id returns false and
        // leaves both variables unchanged.
        boolean variableSet = true;
        // 1: showProgressBar, 16: loginActivity
        if (1 == variableId) {
            setShowProgressBar((Boolean) variable);
        }
        else if (16 == variableId) {
            setLoginActivity((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowProgressBar(boolean ShowProgressBar) {
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            // 0x1 marks showProgressBar, so the next rebind resets only the progress bar's
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLoginActivity(@Nullable LoginActivity LoginActivity) {
        this.mLoginActivity = LoginActivity;
        synchronized(this) {
            // 0x2 marks loginActivity, so the next rebind resets only the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means a setter that runs during this
            // rebind sets a fresh bit and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgressBar = mShowProgressBar;
        com.meldalio.storytime.ui.activities.LoginActivity loginActivity = mLoginActivity;
        int showProgressBarViewVisibility = 0;
        android.view.View.OnClickListener loginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginActivityOnLoginPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginActivityOnRegisterPressedAndroidViewViewOnClickListener = null;

        // 0x5 is showProgressBar's bit plus the initial bit: after setShowProgressBar(true) the
        // mask is 0x1, 0x1 & 0x5 is nonzero, and the progress bar becomes VISIBLE; false gives
        // GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(showProgressBar) {
                            // Bits 0x8 and 0x10 record which branch of the visibility choice was
                            // taken; no later test in this method reads them.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                showProgressBarViewVisibility = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null activity the three listener locals stay null, and the views below
                // are left without click handlers.
                if (loginActivity != null) {
                    // read loginActivity::onForgotPasswordPressed
                    loginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener = (((mLoginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener == null) ? (mLoginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener).setValue(loginActivity));
                    // read loginActivity::onLoginPressed
                    loginActivityOnLoginPressedAndroidViewViewOnClickListener = (((mLoginActivityOnLoginPressedAndroidViewViewOnClickListener == null) ? (mLoginActivityOnLoginPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginActivityOnLoginPressedAndroidViewViewOnClickListener).setValue(loginActivity));
                    // read loginActivity::onRegisterPressed
                    loginActivityOnRegisterPressedAndroidViewViewOnClickListener = (((mLoginActivityOnRegisterPressedAndroidViewViewOnClickListener == null) ? (mLoginActivityOnRegisterPressedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginActivityOnRegisterPressedAndroidViewViewOnClickListener).setValue(loginActivity));
                }
        }
        // 0x6 is loginActivity's bit plus the initial bit; a progress bar change alone, mask 0x1,
        // leaves the listeners as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            this.forgotPasswordTv.setOnClickListener(loginActivityOnForgotPasswordPressedAndroidViewViewOnClickListener);
            this.loginBtn.setOnClickListener(loginActivityOnLoginPressedAndroidViewViewOnClickListener);
            this.loginRegisterTv.setOnClickListener(loginActivityOnRegisterPressedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView4.setVisibility(showProgressBarViewVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginActivity value;
        /**
         * Returns null for a null target so that the view gets no listener at all; otherwise
         * returns itself so the result can be set on the view directly.
         */
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the activity set most recently, because the same holder is reused across
            // rebinds.
            this.value.onForgotPasswordPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginActivity value;
        /**
         * Same null rule as the forgot password holder: no target means no listener.
         */
        public OnClickListenerImpl1 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginActivity value;
        /**
         * Same null rule as the other holders: no target means no listener.
         */
        public OnClickListenerImpl2 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showProgressBar
        flag 1 (0x2L): loginActivity
        flag 2 (0x4L): null
        flag 3 (0x8L): showProgressBar ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showProgressBar ? View.VISIBLE : View.GONE
    flag mapping end*/
}
