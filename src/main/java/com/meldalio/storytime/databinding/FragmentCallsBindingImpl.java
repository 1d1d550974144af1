/*
 * Shows or hides the progress bar of fragment_calls according to the showProgressBar flag. The
 * constructor maps three views, keeps the root RelativeLayout and the ProgressBar in private
 * fields, clears their tags and forces a first pass. setShowProgressBar sets dirty bit 0x2 and
 * requests a rebind. executeBindings snapshots and clears the bits, then applies View.VISIBLE or
 * View.GONE. setCallsFragment only stores the fragment and sets no dirty bit.
 */
package com.meldalio.storytime.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.CallsFragment;

public class FragmentCallsBindingImpl extends FragmentCallsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list is found by id, in slot 2; slot 0 is the root and slot 1 the progress bar.
        sViewsWithIds.put(R.id.calls_lv, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentCallsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCallsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit here, because bits 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // 17 selects the fragment and 1 the flag; the (boolean) cast unboxes, so a null value for
        // id 1 throws NullPointerException.
        if (17 == variableId) {
            setCallsFragment((CallsFragment) variable);
        }
        else if (1 == variableId) {
            setShowProgressBar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallsFragment(@Nullable CallsFragment CallsFragment) {
        // Sets no dirty bit and sends no notifyPropertyChanged, so neither observers nor the views
        // see this change.
        this.mCallsFragment = CallsFragment;
    }
    @Override
    public void setShowProgressBar(boolean ShowProgressBar) {
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            // Bit 0x2 is set before the rebind request, so the scheduled pass picks up the new
            // flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots the bits and clears them under the lock; later setter calls stay queued
            // for the next pass.
            mDirtyFlags = 0;
        }
        boolean showProgressBar = mShowProgressBar;
        int showProgressBarViewVISIBLEViewGONE = 0;

        // Mask 0x6 covers the flag bit 0x2 and the catch-all bit 0x4, so a fragment change alone
        // (0x1) never updates visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // Example: setShowProgressBar(true) leaves 0x2, and 0x2 & 0x6 is 2, so the
                // progress bar becomes View.VISIBLE; false gives View.GONE.
                if (showProgressBar) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showProgressBar ? View.VISIBLE : View.GONE
                showProgressBarViewVISIBLEViewGONE = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE also removes the progress bar from layout space, not just from view.
            this.mboundView1.setVisibility(showProgressBarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callsFragment
        flag 1 (0x2L): showProgressBar
        flag 2 (0x4L): null
        flag 3 (0x8L): showProgressBar ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showProgressBar ? View.VISIBLE : View.GONE
    flag mapping end*/
}
