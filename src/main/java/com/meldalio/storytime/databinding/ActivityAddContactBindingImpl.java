/*
 * Implements the add-contact binding: it maps the layout's views into the parent's fields, keeps
 * dirty bits for the two variables and applies them in executeBindings. Setters store a value, set
 * its bit (0x1 for the activity, 0x2 for the country-picker flag) and request a rebind.
 * executeBindings then snapshots and clears the bits. It wires four click listeners to the
 * activity when bit 0x1 or 0x4 is set, and toggles the visibility of two views when 0x2 or 0x4 is
 * set. Bit 0x4 is the invalidate-all bit, which drives both parts.
 */
package com.meldalio.storytime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.AddContactActivity;

public class ActivityAddContactBindingImpl extends ActivityAddContactBinding  {

    /**
     * There are no included layouts. Views in slots 7 to 12 are found by id through this table;
     * slots 0 to 6 are absent from it and are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_title, 7);
        sViewsWithIds.put(R.id.add_contact_phone, 8);
        sViewsWithIds.put(R.id.add_contact_buttons_wrapper, 9);
        sViewsWithIds.put(R.id.cil_picked_number, 10);
        sViewsWithIds.put(R.id.tv_picked_number, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }
    private OnClickListenerImpl mAddContactActivityOnBackPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAddContactActivityOnPickContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mAddContactActivityOnSendPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mAddContactActivityClearPickedContactAndroidViewViewOnClickListener;

    /**
     * Thirteen slots cover every view field, indices 0 to 12.
     */
    public ActivityAddContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the matching parent constructor parameter in order; for example,
     * slot 5 is the pick button and slot 6 the send button. localFieldCount is 0 because no
     * observable fields are tracked, which is why onFieldChange always returns false.
     */
    private ActivityAddContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.meldalio.storytime.ui.views.PhoneNumberSelector) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[11]
            );
        // Slots 0 to 6 are not in sViewsWithIds, so mapBindings located them by tag; their tags
        // are reset to null once the references are held.
        this.addContactPickBtn.setTag(null);
        this.addContactSendBtn.setTag(null);
        this.backIv.setTag(null);
        this.backgroundContainer.setTag(null);
        this.clearTv.setTag(null);
        this.countryPicker.setTag(null);
        this.pickedContactWrapper.setTag(null);
        setRootTag(root);
        // Ends by marking everything dirty, so the first executeBindings pass applies both
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12: addContactActivity, 3: showCountryPicker
        if (12 == variableId) {
            setAddContactActivity((com.meldalio.storytime.ui.activities.AddContactActivity) variable);
        }
        else if (3 == variableId) {
            setShowCountryPicker((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so a pass triggered by requestRebind sees the new
     * activity.
     */
    public void setAddContactActivity(@Nullable AddContactActivity addContactActivity) {
        this.mAddContactActivity = addContactActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Same pattern, with bit 0x2 and property id 3.
     */
    public void setShowCountryPicker(boolean showCountryPicker) {
        this.mShowCountryPicker = showCountryPicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        // localize variables for thread safety
        com.meldalio.storytime.ui.activities.AddContactActivity addContactActivity = mAddContactActivity;
        // The variables are copied to locals so that one pass uses a single consistent value for
        // each.
        boolean showCountryPicker = mShowCountryPicker;
        OnClickListenerImpl addContactActivityOnBackPressed = null;
        OnClickListenerImpl1 addContactActivityOnPickContact = null;
        OnClickListenerImpl2 addContactActivityOnSendPressed = null;
        OnClickListenerImpl3 addContactActivityClearPickedContact = null;
        int showCountryPickerInt0 = 0;
        int showCountryPickerInt1 = 0;
        if ((dirtyFlags & 0x5L) != 0) {

            // Listener objects are created once and reused. With a null activity they stay null
            // here, so the views below get null listeners and stop reacting to clicks.
            if (addContactActivity != null) {
                if (mAddContactActivityOnBackPressedAndroidViewViewOnClickListener == null) {
                    mAddContactActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                addContactActivityOnBackPressed = mAddContactActivityOnBackPressedAndroidViewViewOnClickListener.setValue(addContactActivity);
                if (mAddContactActivityOnPickContactAndroidViewViewOnClickListener == null) {
                    mAddContactActivityOnPickContactAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                addContactActivityOnPickContact = mAddContactActivityOnPickContactAndroidViewViewOnClickListener.setValue(addContactActivity);
                if (mAddContactActivityOnSendPressedAndroidViewViewOnClickListener == null) {
                    mAddContactActivityOnSendPressedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                addContactActivityOnSendPressed = mAddContactActivityOnSendPressedAndroidViewViewOnClickListener.setValue(addContactActivity);
                if (mAddContactActivityClearPickedContactAndroidViewViewOnClickListener == null) {
                    mAddContactActivityClearPickedContactAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                addContactActivityClearPickedContact = mAddContactActivityClearPickedContactAndroidViewViewOnClickListener.setValue(addContactActivity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(showCountryPicker) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            boolean showCountryPickerBoolean0 = false;
            boolean showCountryPickerBoolean1 = false;
            showCountryPickerBoolean1 = showCountryPicker;
            showCountryPickerBoolean0 = !showCountryPicker;
            // Exactly one of the two views is visible: with showCountryPicker true, countryPicker
            // becomes VISIBLE and pickedContactWrapper GONE, and false gives the reverse.
            showCountryPickerInt1 = ((showCountryPickerBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            showCountryPickerInt0 = ((showCountryPickerBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on the same bits as the listener creation, so the views always receive the
            // listeners built in this pass, or null.
            this.addContactPickBtn.setOnClickListener(addContactActivityOnPickContact);
            this.addContactSendBtn.setOnClickListener(addContactActivityOnSendPressed);
            this.backIv.setOnClickListener(addContactActivityOnBackPressed);
            this.clearTv.setOnClickListener(addContactActivityClearPickedContact);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied only when the flag bit or the invalidate-all bit is set, so changing only
            // the activity leaves visibility untouched.
            this.countryPicker.setVisibility(showCountryPickerInt1);
            this.pickedContactWrapper.setVisibility(showCountryPickerInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each stub holds the activity it forwards to. setValue returns null for a null activity,
         * so a view never gets a listener that would call through a null reference.
         */
        private AddContactActivity value;
        public OnClickListenerImpl setValue(AddContactActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's back handler.
            value.onBackPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddContactActivity value;
        public OnClickListenerImpl1 setValue(AddContactActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPickContact(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AddContactActivity value;
        public OnClickListenerImpl2 setValue(AddContactActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSendPressed(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private AddContactActivity value;
        public OnClickListenerImpl3 setValue(AddContactActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.clearPickedContact(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
