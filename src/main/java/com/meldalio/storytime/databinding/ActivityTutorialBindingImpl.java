/*
 * Connects the tutorial's close image to a TutorialActivity, so a tap calls its onBackPressed. The
 * constructor maps six views, with the root going to the parent's wrapper field rather than a
 * private one, then clears tags and queues a full bind. setTutorialActivity stores the activity
 * and sets dirty bit 0x1. executeBindings reads and clears the bits under the lock; when any bit
 * is set, it attaches or removes one reused listener on tutorialCloseIv.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.TutorialActivity;

public class ActivityTutorialBindingImpl extends ActivityTutorialBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are placed by id at slots 2 to 5. The root wrapper at 0 and the close image
        // at 1 come from their layout tags, for 6 slots.
        sViewsWithIds.put(R.id.start_tutorial_header, 2);
        sViewsWithIds.put(R.id.custom_header, 3);
        sViewsWithIds.put(R.id.tutorial_viewpager, 4);
        sViewsWithIds.put(R.id.cards_circleindicator, 5);
    }
    // listeners
    private OnClickListenerImpl mTutorialActivityOnBackPressedAndroidViewViewOnClickListener;

    public ActivityTutorialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order, not slot order: 5 is the indicator, 3
        // the custom header, 2 the start header, 1 the close image, 4 the pager and 0 the wrapper.
        super(bindingComponent, root, 0
            , (me.relex.circleindicator.CircleIndicator) bindings[5]
            , (com.meldalio.storytime.ui.views.CustomHeader) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags on the close image and the root are cleared after mapping. setRootTag ties the root
        // to this binding, then invalidateAll queues the first bind.
        this.tutorialCloseIv.setTag(null);
        this.wrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value and still passes the 0x3 test, so the
                // close listener is reattached on the next bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Bindings are pending while any dirty bit is set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 24 is handled. Other ids return false, and a wrongly typed value for 24 throws
        // ClassCastException.
        boolean variableSet = true;
        // 24: tutorialActivity
        if (24 == variableId) {
            setTutorialActivity((TutorialActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTutorialActivity(@Nullable TutorialActivity TutorialActivity) {
        this.mTutorialActivity = TutorialActivity;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled bind picks up the new
            // activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a change made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.TutorialActivity tutorialActivity = mTutorialActivity;
        android.view.View.OnClickListener tutorialActivityOnBackPressedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: after setTutorialActivity(t) the flags are 0x1, and 0x1 & 0x3 = 1, so
                // the listener is made once and pointed at t. With null, tutorialCloseIv has its
                // click handler removed.
                if (tutorialActivity != null) {
                    // read tutorialActivity::onBackPressed
                    tutorialActivityOnBackPressedAndroidViewViewOnClickListener = (((mTutorialActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mTutorialActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTutorialActivityOnBackPressedAndroidViewViewOnClickListener).setValue(tutorialActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tutorialCloseIv.setOnClickListener(tutorialActivityOnBackPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TutorialActivity value;
        public OnClickListenerImpl setValue(TutorialActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's onBackPressed(View).
            this.value.onBackPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
