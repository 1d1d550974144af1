/*
 * Wires the splash screen's Facebook button, login button and register text to a SplashActivity,
 * so each tap calls onFacebookLoginPressed, onLoginPressed or onRegisterPressed on it.
 * Construction maps six views, clears their tags and queues a full bind. setSplashActivity stores
 * the activity and sets dirty bit 0x1. executeBindings takes and clears the dirty bits under the
 * lock; if any bit is set, it points three reusable listener objects at the activity and attaches
 * them. The three listeners are set or cleared together because they share one dirty test.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.SplashActivity;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fb_btn_tv and exf_wrapper are placed by id at slots 4 and 5. The clickable views at
        // slots 1 to 3 and the root at 0 are found by their layout tags, which gives the count of
        // 6 used by mapBindings.
        sViewsWithIds.put(R.id.fb_btn_tv, 4);
        sViewsWithIds.put(R.id.exf_wrapper, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSplashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSplashActivityOnLoginPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSplashActivityOnRegisterPressedAndroidViewViewOnClickListener;

    public ActivitySplashBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6-slot array from mapBindings is unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's argument order: exfWrapper is slot 5, fbBtnTv is 4,
        // fbLoginButton is 1, splashLoginBtn is 2 and splashRegisterTv is 3, matching the indices
        // used when the views were mapped.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on slots 0 to 3 are cleared once mapping is done. setRootTag then ties root to
        // this binding, and invalidateAll queues the first bind.
        this.fbLoginButton.setTag(null);
        this.splashLoginBtn.setTag(null);
        this.splashRegisterTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test, so a full invalidation rewires all three
                // listeners even if the activity has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either dirty bit is set, that is, until executeBindings has run since the
            // last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 18 is accepted. Any other id returns false, and a value of the wrong type for 18
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 18: splashActivity
        if (18 == variableId) {
            setSplashActivity((SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSplashActivity(@Nullable SplashActivity SplashActivity) {
        this.mSplashActivity = SplashActivity;
        synchronized(this) {
            // The bit is set under the lock before notifying, so the rebind that requestRebind
            // schedules sees the new activity. A null activity clears all three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change made during the bind sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.SplashActivity splashActivity = mSplashActivity;
        android.view.View.OnClickListener splashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener splashActivityOnLoginPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener splashActivityOnRegisterPressedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves all three listeners null, which detaches the click
                // handlers. Otherwise each listener object is made once and reused, and setValue
                // points it at the current activity. Example: setSplashActivity(a) sets 0x1, 0x1 &
                // 0x3 is nonzero, and all three objects then forward to a.
                if (splashActivity != null) {
                    // read splashActivity::onFacebookLoginPressed
                    splashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener = (((mSplashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener == null) ? (mSplashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSplashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener).setValue(splashActivity));
                    // read splashActivity::onLoginPressed
                    splashActivityOnLoginPressedAndroidViewViewOnClickListener = (((mSplashActivityOnLoginPressedAndroidViewViewOnClickListener == null) ? (mSplashActivityOnLoginPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSplashActivityOnLoginPressedAndroidViewViewOnClickListener).setValue(splashActivity));
                    // read splashActivity::onRegisterPressed
                    splashActivityOnRegisterPressedAndroidViewViewOnClickListener = (((mSplashActivityOnRegisterPressedAndroidViewViewOnClickListener == null) ? (mSplashActivityOnRegisterPressedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSplashActivityOnRegisterPressedAndroidViewViewOnClickListener).setValue(splashActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its own listener class because each calls a different activity
            // method.
            this.fbLoginButton.setOnClickListener(splashActivityOnFacebookLoginPressedAndroidViewViewOnClickListener);
            this.splashLoginBtn.setOnClickListener(splashActivityOnLoginPressedAndroidViewViewOnClickListener);
            this.splashRegisterTv.setOnClickListener(splashActivityOnRegisterPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SplashActivity value;
        public OnClickListenerImpl setValue(SplashActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is attached that would dereference
            // it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the activity's Facebook login handler.
            this.value.onFacebookLoginPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SplashActivity value;
        public OnClickListenerImpl1 setValue(SplashActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the activity's login handler.
            this.value.onLoginPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SplashActivity value;
        public OnClickListenerImpl2 setValue(SplashActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the activity's register handler.
            this.value.onRegisterPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
