/*
 * Concrete binding for activity_profile. It locates 18 views in one pass, stores them through the
 * base constructor, and wires four click listeners to the current ProfileActivity. Setting the
 * activity marks a dirty bit and requests a rebind. The later bind pass reads and clears the bits
 * under the object lock and, when either bit is set, reattaches all four listeners. Listener
 * objects are created once per binding and retargeted on each pass, and a null activity detaches
 * them.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ProfileActivity;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps view ids to slot numbers in the array mapBindings fills. Only slots 5–17 are
        // listed; slots 0–4 hold the root and the clickable views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_phone_tv, 5);
        sViewsWithIds.put(R.id.profile_first_name_til, 6);
        sViewsWithIds.put(R.id.profile_first_name_et, 7);
        sViewsWithIds.put(R.id.profile_last_name_til, 8);
        sViewsWithIds.put(R.id.profile_last_name_et, 9);
        sViewsWithIds.put(R.id.change_password_container, 10);
        sViewsWithIds.put(R.id.old_password_til, 11);
        sViewsWithIds.put(R.id.old_password_et, 12);
        sViewsWithIds.put(R.id.new_password_til, 13);
        sViewsWithIds.put(R.id.new_password_et, 14);
        sViewsWithIds.put(R.id.repeat_password_til, 15);
        sViewsWithIds.put(R.id.repeat_password_et, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }
    // listeners
    private OnClickListenerImpl mProfileActivityOnBackPressedAndroidViewViewOnClickListener;
    /**
     * Like the back-press field above, each cached listener is created the first time
     * executeBindings needs it and is then reused, with setValue swapping its target activity.
     */
    private OnClickListenerImpl1 mProfileActivityOnImageChangeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mProfileActivityOnSavePressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mProfileActivityOnChangePasswordPressedAndroidViewViewOnClickListener;

    public ActivityProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 18 is one more than the highest index the private constructor reads
        // (17); mapBindings returns an array with each found view at its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type expected at that parameter position, so the argument
        // order must follow the base constructor's. A localFieldCount of 0 matches onFieldChange,
        // which observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.design.widget.TextInputEditText) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputEditText) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[17]
            , (android.support.design.widget.TextInputEditText) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            );
        // Clears the tags these five views carried from the layout, leaving them free for app code
        // to use.
        this.backIv.setTag(null);
        this.changePasswordBtn.setTag(null);
        this.profileIv.setTag(null);
        this.profileParentContainer.setTag(null);
        this.profileSaveBtn.setTag(null);
        // Ties this binding to the root view so DataBindingUtil.getBinding on that root returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the listeners are set once even
        // if no activity is ever supplied; in that case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests
                // 0x3: with flags 0x2, 0x2 & 0x3 = 0x2, which is not zero, so all four
                // setOnClickListener calls run.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // with every bit set and invalidateAll then leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 8; any other id reports false so the caller can tell this
        // layout has no such variable. A value of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 8: profileActivity
        if (8 == variableId) {
            setProfileActivity((ProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileActivity(@Nullable ProfileActivity ProfileActivity) {
        // Storing the field binds nothing by itself; the dirty bit and requestRebind make
        // executeBindings rebuild the listeners from this value.
        this.mProfileActivity = ProfileActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 8, the same id setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.ProfileActivity profileActivity = mProfileActivity;
        android.view.View.OnClickListener profileActivityOnBackPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener profileActivityOnImageChangeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener profileActivityOnSavePressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener profileActivityOnChangePasswordPressedAndroidViewViewOnClickListener = null;

        // Either bit qualifies: 0x1 after setProfileActivity, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity all four locals stay null, and the block below then clears
                // the listeners on the views.
                if (profileActivity != null) {
                    // read profileActivity::onBackPressed
                    profileActivityOnBackPressedAndroidViewViewOnClickListener = (((mProfileActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mProfileActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mProfileActivityOnBackPressedAndroidViewViewOnClickListener).setValue(profileActivity));
                    // read profileActivity::onImageChange
                    profileActivityOnImageChangeAndroidViewViewOnClickListener = (((mProfileActivityOnImageChangeAndroidViewViewOnClickListener == null) ? (mProfileActivityOnImageChangeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mProfileActivityOnImageChangeAndroidViewViewOnClickListener).setValue(profileActivity));
                    // read profileActivity::onSavePressed
                    profileActivityOnSavePressedAndroidViewViewOnClickListener = (((mProfileActivityOnSavePressedAndroidViewViewOnClickListener == null) ? (mProfileActivityOnSavePressedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mProfileActivityOnSavePressedAndroidViewViewOnClickListener).setValue(profileActivity));
                    // read profileActivity::onChangePasswordPressed
                    profileActivityOnChangePasswordPressedAndroidViewViewOnClickListener = (((mProfileActivityOnChangePasswordPressedAndroidViewViewOnClickListener == null) ? (mProfileActivityOnChangePasswordPressedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mProfileActivityOnChangePasswordPressedAndroidViewViewOnClickListener).setValue(profileActivity));
                }
        }
        // Uses the same mask as the block above, so all four listeners are always set together in
        // the pass that rebuilt them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(profileActivityOnBackPressedAndroidViewViewOnClickListener);
            this.changePasswordBtn.setOnClickListener(profileActivityOnChangePasswordPressedAndroidViewViewOnClickListener);
            this.profileIv.setOnClickListener(profileActivityOnImageChangeAndroidViewViewOnClickListener);
            this.profileSaveBtn.setOnClickListener(profileActivityOnSavePressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProfileActivity value;
        /**
         * Retargets this shared listener and returns it, or returns null when given null so the
         * view would get no listener.
         */
        public OnClickListenerImpl setValue(ProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onBackPressed(View). value is non-null
            // here because executeBindings calls setValue only with a non-null activity.
            this.value.onBackPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProfileActivity value;
        public OnClickListenerImpl1 setValue(ProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked avatar view to onImageChange on the current activity.
            this.value.onImageChange(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProfileActivity value;
        public OnClickListenerImpl2 setValue(ProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked save button to onSavePressed on the current activity.
            this.value.onSavePressed(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ProfileActivity value;
        public OnClickListenerImpl3 setValue(ProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked button to onChangePasswordPressed on the current activity.
            this.value.onChangePasswordPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
