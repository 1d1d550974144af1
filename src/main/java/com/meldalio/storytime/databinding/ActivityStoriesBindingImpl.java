/*
 * Wires the story picker's back image to a StoriesActivity, so a tap calls its onBackPressed. The
 * constructor maps three views, clears their tags, links the root and queues a full bind.
 * setStoriesActivity saves the activity and sets dirty bit 0x1. executeBindings takes and clears
 * the bits under the lock; when either bit is set, it attaches a reused OnClickListenerImpl to
 * backIv, or removes the listener when the activity is null.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.StoriesActivity;

public class ActivityStoriesBindingImpl extends ActivityStoriesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only stories_rv is placed by id, at slot 2. The root at 0 and backIv at 1 come from
        // their layout tags, for 3 slots in all.
        sViewsWithIds.put(R.id.stories_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mStoriesActivityOnBackPressedAndroidViewViewOnClickListener;

    public ActivityStoriesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 3-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStoriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // Tags on backIv and the root are cleared once mapping is done. setRootTag ties root to
        // this binding before invalidateAll queues the first bind.
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones start value with 0x2 keeps the flags to known bits, and
                // 0x2 still passes the 0x3 test, which forces the listener to be reattached.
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
        // Only id 15 sets the activity. Other ids return false, and a wrongly typed value for 15
        // throws ClassCastException.
        boolean variableSet = true;
        // 15: storiesActivity
        if (15 == variableId) {
            setStoriesActivity((StoriesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoriesActivity(@Nullable StoriesActivity StoriesActivity) {
        this.mStoriesActivity = StoriesActivity;
        synchronized(this) {
            // Setting 0x1 before requestRebind makes the scheduled bind read the new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock means that changes made during this bind
            // mark a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.StoriesActivity storiesActivity = mStoriesActivity;
        android.view.View.OnClickListener storiesActivityOnBackPressedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setStoriesActivity(a) leaves flags at 0x1, and 0x1 & 0x3 = 1, so the
                // single listener is created if needed and pointed at a. With null, nothing is
                // built and backIv loses its click handler.
                if (storiesActivity != null) {
                    // read storiesActivity::onBackPressed
                    storiesActivityOnBackPressedAndroidViewViewOnClickListener = (((mStoriesActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mStoriesActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mStoriesActivityOnBackPressedAndroidViewViewOnClickListener).setValue(storiesActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(storiesActivityOnBackPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private StoriesActivity value;
        public OnClickListenerImpl setValue(StoriesActivity value) {
            this.value = value;
            // Null in gives null out, so executeBindings never attaches a listener without an
            // activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view to the activity's onBackPressed(View).
            this.value.onBackPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storiesActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
