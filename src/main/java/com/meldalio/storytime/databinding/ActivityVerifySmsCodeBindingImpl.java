/*
 * Wires the resend and send buttons of activity_verify_sms_code to the bound
 * VerifySmsCodeActivity. The constructor maps the layout into a six-slot array, hands the views to
 * the superclass and marks everything dirty. setVerifySmsCodeActivity sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the lock, builds
 * or reuses one listener per button and sets them on the buttons. Each listener forwards its click
 * to onResendCodePressed or onSendPressed on the activity.
 */
package com.meldalio.storytime.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity;

@SuppressWarnings("unchecked")
public class ActivityVerifySmsCodeBindingImpl extends ActivityVerifySmsCodeBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; only slots 3 to 5 are found by id here, while
     * slots 0 to 2 hold the root and the two buttons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_container, 3);
        sViewsWithIds.put(R.id.verify_sms_code_et, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // listeners
    private OnClickListenerImpl mVerifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener;
    /**
     * Both listener fields are cached per binding, so later rebinds reuse the same object and
     * setValue only swaps the activity it targets.
     */
    private OnClickListenerImpl1 mVerifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener;

    public ActivityVerifySmsCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVerifySmsCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: 3 container, 5 progress bar, 2
        // resend button, 4 code field, 0 root, 1 send button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags left on these views after mapping; setRootTag then ties the root to this
        // binding so a later bind on the same view can find it.
        this.resendCodeBtn.setTag(null);
        this.verifySmsCodeParentContainer.setTag(null);
        this.verifySmsCodeSendBtn.setTag(null);
        setRootTag(root);
        // Forces a first pass, so executeBindings runs even if no activity is ever set; with no
        // activity, both listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; it falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change is waiting that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is this binding's id for the activity variable; any other id returns false. A value
        // that is not a VerifySmsCodeActivity throws ClassCastException.
        if (2 == variableId) {
            setVerifySmsCodeActivity((VerifySmsCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifySmsCodeActivity(@Nullable VerifySmsCodeActivity VerifySmsCodeActivity) {
        this.mVerifySmsCodeActivity = VerifySmsCodeActivity;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock; a setter that runs after this
            // point leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.VerifySmsCodeActivity verifySmsCodeActivity = mVerifySmsCodeActivity;
        OnClickListenerImpl verifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 verifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener = null;

        // Example: after setVerifySmsCodeActivity(a), dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so
        // both listeners are rebuilt to target a.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity both listeners stay null.
                if (verifySmsCodeActivity != null) {
                    // read verifySmsCodeActivity::onResendCodePressed
                    verifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener = (((mVerifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener == null) ? (mVerifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVerifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener).setValue(verifySmsCodeActivity));
                    // read verifySmsCodeActivity::onSendPressed
                    verifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener = (((mVerifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener == null) ? (mVerifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVerifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener).setValue(verifySmsCodeActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener replaces the earlier one, so clearing the activity detaches both
            // buttons from it.
            this.resendCodeBtn.setOnClickListener(verifySmsCodeActivityOnResendCodePressedAndroidViewViewOnClickListener);
            this.verifySmsCodeSendBtn.setOnClickListener(verifySmsCodeActivityOnSendPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VerifySmsCodeActivity value;
        public OnClickListenerImpl setValue(VerifySmsCodeActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller never installs a listener that would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because this instance is only attached after setValue
            // received a non-null activity.
            this.value.onResendCodePressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VerifySmsCodeActivity value;
        public OnClickListenerImpl1 setValue(VerifySmsCodeActivity value) {
            // Same null rule as the resend listener: a null activity yields no listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only when the listener was attached with a non-null activity.
            this.value.onSendPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifySmsCodeActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
