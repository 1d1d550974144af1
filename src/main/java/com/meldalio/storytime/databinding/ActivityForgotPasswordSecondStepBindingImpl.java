/*
 * Binds the second step of the password-reset screen: it maps the inflated layout's views into
 * fields, holds one variable (the screen's activity) and routes the reset button's clicks to that
 * activity's onResetPasswordPressed. Setting the activity raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and installs or
 * clears the button listener. One reusable listener object carries the current activity, so a
 * rebind changes its target instead of allocating a new listener.
 */
package com.meldalio.storytime.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;

public class ActivityForgotPasswordSecondStepBindingImpl extends ActivityForgotPasswordSecondStepBinding  {

    /**
     * No included layouts, so null is passed straight through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sms_code__til, 2);
        sViewsWithIds.put(R.id.sms_code_et, 3);
        sViewsWithIds.put(R.id.new_password__til, 4);
        sViewsWithIds.put(R.id.new_password_et, 5);
        sViewsWithIds.put(R.id.repeat_password__til, 6);
        sViewsWithIds.put(R.id.repeat_password_et, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    /**
     * Created on the first bind with a non-null activity and reused on every later bind.
     */
    private OnClickListenerImpl mForgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener;

    public ActivityForgotPasswordSecondStepBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: container, reset button and the seven id-mapped views in slots 2 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordSecondStepBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            );
        this.forgotPasswordParentContainer.setTag(null);
        this.forgotPasswordResetBtn.setTag(null);
        // invalidateAll sets the starting dirty state, so the first executeBindings sets the
        // button listener even before any activity is supplied.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 bit is still honoured because
                // executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (19 == variableId) {
            setForgotPasswordActivity((com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPasswordActivity(@Nullable com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity ForgotPasswordActivity) {
        this.mForgotPasswordActivity = ForgotPasswordActivity;
        synchronized(this) {
            // The field is written before the bit is raised, so the next executeBindings reads the
            // new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the flags under the lock; a setter running during the rest of this method
        // raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity forgotPasswordActivity = mForgotPasswordActivity;
        android.view.View.OnClickListener forgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener = null;

        // Example: after setForgotPasswordActivity(a) the flags are 0x1, 0x1 & 0x3 is nonzero, so
        // the cached listener is pointed at a; with a null activity the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (forgotPasswordActivity != null) {
                    // read forgotPasswordActivity.onResetPasswordPressed(android.view.View)
                    forgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener = ((mForgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener == null) ? (mForgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mForgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener).setValue(forgotPasswordActivity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so the button does nothing while no
            // activity is bound.
            this.forgotPasswordResetBtn.setOnClickListener(forgotPasswordActivityOnResetPasswordPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener; otherwise returns
         * this for chaining.
         */
        public OnClickListenerImpl setValue(com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onResetPasswordPressed(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPasswordActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
