/*
 * Routes clicks on the inner RelativeLayout of dialog_basic to onOkButtonPressed of the bound
 * BasicDialog. The constructor maps four views, keeps the two container views in private fields,
 * clears their tags and marks all bindings dirty. setDialog sets dirty bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the bits, reuses or creates the single listener,
 * and sets it, or null, on mboundView1.
 */
package com.meldalio.storytime.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.popups.BasicDialog;

public class DialogBasicBindingImpl extends DialogBasicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the title (slot 2) and the OK view (slot 3) are found by id; slot 0 is the root
        // LinearLayout and slot 1 the RelativeLayout that takes the click.
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view, not dialogOk, is the one that receives the OK click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mDialogOnOkButtonPressedAndroidViewViewOnClickListener;

    public DialogBasicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, inner layout, title and OK view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBasicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to dialogOk and slot 2 to dialogTitle, in the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass; with no dialog set, it leaves mboundView1 without a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit inside the 0x3 mask.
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
        // 9 is this binding's id for the dialog variable; other ids return false, and a value that
        // is not a BasicDialog throws ClassCastException.
        if (9 == variableId) {
            setDialog((BasicDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable BasicDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so the pending pass
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        com.meldalio.storytime.ui.popups.BasicDialog dialog = mDialog;
        OnClickListenerImpl dialogOnOkButtonPressedAndroidViewViewOnClickListener = null;

        // Example: setDialog(null) sets 0x1, which passes the mask, but the null check below keeps
        // the listener null, so the earlier listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read dialog::onOkButtonPressed
                    dialogOnOkButtonPressedAndroidViewViewOnClickListener = ((mDialogOnOkButtonPressedAndroidViewViewOnClickListener == null) ? (mDialogOnOkButtonPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnOkButtonPressedAndroidViewViewOnClickListener).setValue(dialog);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(dialogOnOkButtonPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BasicDialog value;
        public OnClickListenerImpl setValue(BasicDialog value) {
            this.value = value;
            // A null dialog yields no listener, so a click never reaches a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because the listener is only attached after a non-null
            // setValue.
            this.value.onOkButtonPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
