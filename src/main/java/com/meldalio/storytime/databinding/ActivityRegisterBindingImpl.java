/*
 * Concrete binding for activity_register. It finds 15 views in one mapping pass, passes them to
 * the base constructor, and attaches two click listeners, one on the profile image and one on the
 * register button, that forward to the current RegisterActivity. Setting the activity raises bit
 * 0x1, while invalidateAll sets 0x2. The bind pass takes and clears these bits under the lock and
 * rebuilds both listeners when either is set. A null activity detaches both.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.RegisterActivity;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // Id-to-slot map for slots 3–14; slots 0–2, the root, the profile image and the register
        // button, are not listed and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_first_name_til, 3);
        sViewsWithIds.put(R.id.register_first_name_tv, 4);
        sViewsWithIds.put(R.id.register_last_name_til, 5);
        sViewsWithIds.put(R.id.register_last_name_tv, 6);
        sViewsWithIds.put(R.id.register_phone_view, 7);
        sViewsWithIds.put(R.id.register_password_til, 8);
        sViewsWithIds.put(R.id.register_password_tv, 9);
        sViewsWithIds.put(R.id.register_repeat_password_til, 10);
        sViewsWithIds.put(R.id.register_repeat_password_tv, 11);
        sViewsWithIds.put(R.id.policy_cb, 12);
        sViewsWithIds.put(R.id.privacy_tv, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }
    // listeners
    private OnClickListenerImpl mRegisterActivityOnImageChangeAndroidViewViewOnClickListener;
    /**
     * Like the image-change field above, this listener is created on first use in executeBindings
     * and then reused with a new target through setValue.
     */
    private OnClickListenerImpl1 mRegisterActivityOnRegisterPressedAndroidViewViewOnClickListener;

    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one more than the highest index (14) the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching base-constructor parameter, so slot
        // numbers and argument order must stay in step with sViewsWithIds. localFieldCount 0 means
        // no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[9]
            , (com.meldalio.storytime.ui.views.PhoneNumberSelector) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.support.design.widget.TextInputEditText) bindings[11]
            );
        // Clears the layout tags on the three views in slots 0–2.
        this.profileIv.setTag(null);
        this.registerBtn.setTag(null);
        this.registerParentContainer.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Schedules the first bind, which sets both listeners, to null if no activity has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which executeBindings treats like a variable change because it
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when the flags start with every bit set, until a bind
            // pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 11; other ids return false. A wrongly typed value fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 11: registerActivity
        if (11 == variableId) {
            setRegisterActivity((RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterActivity(@Nullable RegisterActivity RegisterActivity) {
        // Binds nothing itself; the 0x1 bit and requestRebind make the next pass rebuild both
        // listeners from this value.
        this.mRegisterActivity = RegisterActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 11, matching setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during the pass
            // raises new bits and causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.RegisterActivity registerActivity = mRegisterActivity;
        android.view.View.OnClickListener registerActivityOnImageChangeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener registerActivityOnRegisterPressedAndroidViewViewOnClickListener = null;

        // Example: after setRegisterActivity(a) the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
        // listeners are rebuilt with a.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the activity is null both locals stay null, and the block below removes the
                // listeners.
                if (registerActivity != null) {
                    // read registerActivity::onImageChange
                    registerActivityOnImageChangeAndroidViewViewOnClickListener = (((mRegisterActivityOnImageChangeAndroidViewViewOnClickListener == null) ? (mRegisterActivityOnImageChangeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRegisterActivityOnImageChangeAndroidViewViewOnClickListener).setValue(registerActivity));
                    // read registerActivity::onRegisterPressed
                    registerActivityOnRegisterPressedAndroidViewViewOnClickListener = (((mRegisterActivityOnRegisterPressedAndroidViewViewOnClickListener == null) ? (mRegisterActivityOnRegisterPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRegisterActivityOnRegisterPressedAndroidViewViewOnClickListener).setValue(registerActivity));
                }
        }
        // Same mask as above, so both views always receive their listeners together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.profileIv.setOnClickListener(registerActivityOnImageChangeAndroidViewViewOnClickListener);
            this.registerBtn.setOnClickListener(registerActivityOnRegisterPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterActivity value;
        public OnClickListenerImpl setValue(RegisterActivity value) {
            // Returns this listener when retargeted to an activity, or null for a null one.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked image view to onImageChange. value is non-null because setValue
            // is called only with a non-null activity.
            this.value.onImageChange(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterActivity value;
        public OnClickListenerImpl1 setValue(RegisterActivity value) {
            // Same retargeting rule as the image listener: null in, null out.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked register button to onRegisterPressed on the current activity.
            this.value.onRegisterPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
