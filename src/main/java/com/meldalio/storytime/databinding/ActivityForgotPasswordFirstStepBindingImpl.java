/*
 * Implements the first password-reset binding, where the only bound behaviour is the send button's
 * click handler. Setting the activity ORs bit 0x1 into mDirtyFlags under the lock, notifies
 * observers and requests a rebind. executeBindings then snapshots and clears the flags and, if 0x1
 * or the full-invalidate bit 0x2 is set, installs or clears the listener. The phone selector and
 * progress bar are found by id but receive no bound values.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity;

public class ActivityForgotPasswordFirstStepBindingImpl extends ActivityForgotPasswordFirstStepBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views sit at fixed slots 2 and 3. Slots 0 and 1 are the root container and the
        // send button, which carry binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // listeners
    private OnClickListenerImpl mForgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener;

    public ActivityForgotPasswordFirstStepBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots, one per view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordFirstStepBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (com.meldalio.storytime.ui.views.PhoneNumberSelector) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Only the two tag-located views have their binding tags cleared. The id-only views were
        // never tagged.
        this.forgotPasswordFirstStepParentContainer.setTag(null);
        this.forgotPasswordSendBtn.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so the send button is wired as soon as an activity has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Together with the activity bit 0x1 it makes up
                // the 0x3 mask that executeBindings tests.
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
        // 19: forgotPasswordActivity
        if (19 == variableId) {
            // A null activity is accepted and later clears the send button's listener.
            setForgotPasswordActivity((ForgotPasswordFirstStepActivity) variable);
        }
        else {
            // Any other id is declined with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgotPasswordActivity(@Nullable ForgotPasswordFirstStepActivity ForgotPasswordActivity) {
        this.mForgotPasswordActivity = ForgotPasswordActivity;
        synchronized(this) {
            // Bit 0x1 stays set until the next executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity forgotPasswordActivity = mForgotPasswordActivity;
        android.view.View.OnClickListener forgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener = null;

        // Worked case: setForgotPasswordActivity(null) sets 0x1, the null check skips listener
        // creation, and setOnClickListener(null) removes the send button's handler.
        if ((dirtyFlags & 0x3L) != 0) {

                // The listener is created once and reused, and only its target activity changes
                // between rebinds.
                if (forgotPasswordActivity != null) {
                    // read forgotPasswordActivity::onSendPressed
                    forgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener = (((mForgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener == null) ? (mForgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mForgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener).setValue(forgotPasswordActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.forgotPasswordSendBtn.setOnClickListener(forgotPasswordActivityOnSendPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are sent to. Null only after setValue(null), which also makes
         * setValue return null.
         */
        private ForgotPasswordFirstStepActivity value;
        public OnClickListenerImpl setValue(ForgotPasswordFirstStepActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onSendPressed(View) handler.
            this.value.onSendPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
