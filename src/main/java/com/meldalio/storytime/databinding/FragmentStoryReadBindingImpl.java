/*
 * Concrete binding for the story reading layout: it locates seven views by slot, passes six to the
 * base class and keeps the root coordinator layout privately. The fragment variable is stored
 * without marking anything dirty. executeBindings only takes and clears the dirty bits, so a
 * rebind changes no view.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.StoryReadFragment;

public class FragmentStoryReadBindingImpl extends FragmentStoryReadBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped slots run from 1 to 6. Slot 0 is the root, giving the 7 slots asked of
        // mapBindings.
        sViewsWithIds.put(R.id.story_header, 1);
        sViewsWithIds.put(R.id.feat_image_story, 2);
        sViewsWithIds.put(R.id.ic_video_call, 3);
        sViewsWithIds.put(R.id.story_title, 4);
        sViewsWithIds.put(R.id.story_text, 5);
        sViewsWithIds.put(R.id.ic_video_bottom, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentStoryReadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStoryReadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: slot 2 is the image, 6 the bottom
        // button, 3 the call icon, 1 the header, 5 the text and 4 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x2, because the fragment holds bit 0x1.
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
        // Only id 21 is accepted and routed to setFragment; every other id returns false.
        if (21 == variableId) {
            setFragment((StoryReadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable StoryReadFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared under the lock, so hasPendingBindings reports false afterwards
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
