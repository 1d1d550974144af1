/*
 * Connects the search-result contact row layout to its binding. The public constructor has
 * mapBindings gather the root and five identified views into a six-slot array, and the private
 * constructor casts each slot into the parent's fields. With no expressions tracked, binding work
 * is limited to clearing the dirty flag that the constructor sets.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;

public class ItemContactSearchBindingImpl extends ItemContactSearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root holds slot 0, so ids are numbered from 1. For example, call_iv is placed in
        // slot 5 and becomes callIv.
        sViewsWithIds.put(R.id.delete_ll, 1);
        sViewsWithIds.put(R.id.contact_item_wrapper, 2);
        sViewsWithIds.put(R.id.user_iv, 3);
        sViewsWithIds.put(R.id.contact_title, 4);
        sViewsWithIds.put(R.id.call_iv, 5);
    }

    public ItemContactSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root plus five ids. A new id needs both a map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContactSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            );
        // Clears the root's layout tag now that mapBindings has used it, and setRootTag then links
        // the root to this binding.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass, which here only resets the flags.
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
        // Keeps no variable and returns true regardless of the id.
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
