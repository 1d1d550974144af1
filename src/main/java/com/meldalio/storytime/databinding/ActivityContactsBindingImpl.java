/*
 * Implements the contacts binding by finding the inflated views, keeping the progress flag and the
 * activity, and pushing both into the views on each rebind. Each setter ORs a bit into mDirtyFlags
 * under the object lock, notifies observers and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The progress flag drives the
 * ProgressBar's visibility, and the activity supplies the back image's click handler through one
 * reused listener object. invalidateAll marks everything dirty so the first pass sets every view.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ContactsActivity;

public class ActivityContactsBindingImpl extends ActivityContactsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_title, 3);
        sViewsWithIds.put(R.id.contacts_rv, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    private OnClickListenerImpl mContactActivityOnBackPressedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root hierarchy into an array of five slots, one for each view this
     * binding keeps.
     */
    public ActivityContactsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the progress bar and the back listener are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone passes both the 0x5 and 0x6 tests in
                // executeBindings, so every view is refreshed.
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
        // 1: showProgressBar, 6: contactActivity
        if (1 == variableId) {
            // The variable must be a non-null Boolean, because the cast result is unboxed into a
            // boolean parameter.
            setShowProgressBar((Boolean) variable);
        }
        else if (6 == variableId) {
            setContactActivity((ContactsActivity) variable);
        }
        else {
            // Returns false so the caller knows this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowProgressBar(boolean ShowProgressBar) {
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            // Bit 0x1 marks the progress flag. Bits pile up until the next executeBindings clears
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setContactActivity(@Nullable ContactsActivity ContactActivity) {
        this.mContactActivity = ContactActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgressBar = mShowProgressBar;
        com.meldalio.storytime.ui.activities.ContactsActivity contactActivity = mContactActivity;
        int progressBarVisibility = 0;
        android.view.View.OnClickListener contactActivityOnBackPressedAndroidViewViewOnClickListener = null;

        // 0x5 means the progress bit 0x1 or the full-invalidate bit 0x4. For example, after only
        // setShowProgressBar(true) the flags are 0x1, so visibility becomes VISIBLE and the click
        // listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(showProgressBar) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read showProgressBar ? View.VISIBLE : View.GONE
                progressBarVisibility = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null activity the listener stays null, which clears the back image's
                // click listener. Otherwise the single cached OnClickListenerImpl is pointed at
                // the current activity.
                if (contactActivity != null) {
                    // read contactActivity::onBackPressed
                    contactActivityOnBackPressedAndroidViewViewOnClickListener = (((mContactActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mContactActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContactActivityOnBackPressedAndroidViewViewOnClickListener).setValue(contactActivity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.backIv.setOnClickListener(contactActivityOnBackPressedAndroidViewViewOnClickListener);
        }
        // Visibility is written only when 0x1 or 0x4 is set, so a change to the activity alone
        // leaves the progress bar as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(progressBarVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on every rebind that has a non-null activity, so one listener instance serves
         * all rebinds.
         */
        private ContactsActivity value;
        public OnClickListenerImpl setValue(ContactsActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onBackPressed(View) handler.
            this.value.onBackPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
