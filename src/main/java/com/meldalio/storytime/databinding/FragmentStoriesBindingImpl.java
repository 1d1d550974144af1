/*
 * Concrete stories binding: it fills three view slots from the layout, passes the list to the base
 * class, and keeps the root and the progress bar privately. The progress setter marks a dirty bit
 * and schedules a rebind. The rebind turns the flag into VISIBLE or GONE on the bar, while the
 * fragment setter only stores its value.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.StoriesFragment;

public class FragmentStoriesBindingImpl extends FragmentStoriesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The list is the only id-mapped slot, slot 2. Slots 0 and 1 are the root layout and the
        // progress bar, hence 3 slots in mapBindings.
        sViewsWithIds.put(R.id.stories_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentStoriesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStoriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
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
                // 0x4 is the full-rebind bit. Assigning it also clears the all-ones value the
                // field starts with.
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
        // Id 25 reaches the fragment setter and id 1 the progress flag, and unknown ids return
        // false. The id-1 value is unboxed, so it must be a non-null Boolean.
        if (25 == variableId) {
            setStoriesFragment((StoriesFragment) variable);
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
    public void setStoriesFragment(@Nullable StoriesFragment StoriesFragment) {
        // Stored only: no dirty bit or rebind follows, so a change here refreshes no view.
        this.mStoriesFragment = StoriesFragment;
    }
    @Override
    public void setShowProgressBar(boolean ShowProgressBar) {
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            // Bit 0x2 marks the progress flag. notifyPropertyChanged informs callbacks registered
            // on this binding, and the rebind request then applies the flag to the bar.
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
            mDirtyFlags = 0;
        }
        boolean showProgressBar = mShowProgressBar;
        int showProgressBarViewVISIBLEViewGONE = 0;

        // The 0x6 mask covers both the progress bit and the full-rebind bit. For example, flags
        // 0x2 give 0x2 & 0x6 = 0x2, so true yields VISIBLE and false yields GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read showProgressBar ? View.VISIBLE : View.GONE
                showProgressBarViewVISIBLEViewGONE = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(showProgressBarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storiesFragment
        flag 1 (0x2L): showProgressBar
        flag 2 (0x4L): null
    flag mapping end*/
}
