/*
 * Shows one contact's name and phone and wires the back and avatar clicks to a
 * ContactInfoActivity. Each setter ORs its own dirty bit (activity 0x1, item 0x2) and requests a
 * rebind; invalidateAll sets 0x4. executeBindings then runs only the blocks whose masks overlap
 * the snapshot. For example, after only setContactItem the flags are 0x2: 0x6 is set, so the text
 * is refreshed, while 0x5 is clear, so the listeners are left as they are. The two listener holder
 * classes are created lazily and reused, and each new activity is stored into them instead of
 * allocating new listeners.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ContactInfoActivity;
import com.meldalio.storytime.ui.adapters.ContactItem;

public class ActivityContactInfoBindingImpl extends ActivityContactInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the two views without binding expressions need an id lookup; the other bound views
        // are found through their binding tags.
        sViewsWithIds.put(R.id.infos_container, 5);
        sViewsWithIds.put(R.id.passed_calls_rv, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the contact's name; it has no public field, so it is reachable only through this
     * binding.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mContactInfoActivityOnAvatarClickAndroidViewViewOnClickListener;
    /**
     * Cached holder for the back-arrow listener; it stays null until an activity is first bound.
     */
    private OnClickListenerImpl1 mContactInfoActivityOnBackPressedAndroidViewViewOnClickListener;

    public ActivityContactInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0, the four tag-found views at 1 to 4, and the two
        // id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            );
        this.backIv.setTag(null);
        this.contactUserPhoneTv.setTag(null);
        this.contactUserProfileIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x6 and 0x5 masks, so a full invalidation
                // refreshes the text and the listeners together.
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
        // Ids 13 and 22 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (13 == variableId) {
            setContactInfoActivity((ContactInfoActivity) variable);
        }
        else if (22 == variableId) {
            setContactItem((ContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactInfoActivity(@Nullable ContactInfoActivity ContactInfoActivity) {
        this.mContactInfoActivity = ContactInfoActivity;
        synchronized(this) {
            // Bit 0x1 triggers only the listener block, which is tested with mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setContactItem(@Nullable ContactItem ContactItem) {
        this.mContactItem = ContactItem;
        synchronized(this) {
            // Bit 0x2 triggers only the text block, which is tested with mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactInfoActivity contactInfoActivity = mContactInfoActivity;
        java.lang.String contactItemPhone = null;
        java.lang.String contactItemName = null;
        ContactItem contactItem = mContactItem;
        android.view.View.OnClickListener contactInfoActivityOnAvatarClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contactInfoActivityOnBackPressedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, both strings stay null and setText below clears the two text
                // views.
                if (contactItem != null) {
                    // read contactItem.phone
                    contactItemPhone = contactItem.getPhone();
                    // read contactItem.name
                    contactItemName = contactItem.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null activity, both listeners stay null, so setOnClickListener below removes
            // any earlier click handlers.
            if (contactInfoActivity != null) {
                    // Reuses the cached holder if one exists; setValue returns the holder itself,
                    // or null when given a null activity.
                    contactInfoActivityOnAvatarClickAndroidViewViewOnClickListener = (((mContactInfoActivityOnAvatarClickAndroidViewViewOnClickListener == null) ? (mContactInfoActivityOnAvatarClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContactInfoActivityOnAvatarClickAndroidViewViewOnClickListener).setValue(contactInfoActivity));
                    contactInfoActivityOnBackPressedAndroidViewViewOnClickListener = (((mContactInfoActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mContactInfoActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContactInfoActivityOnBackPressedAndroidViewViewOnClickListener).setValue(contactInfoActivity));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for an item change or a full invalidation, and writes whatever the reads above
            // produced, including null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactUserPhoneTv, contactItemPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactItemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Back arrow and profile image are updated together, since both depend only on the
            // activity.
            this.backIv.setOnClickListener(contactInfoActivityOnBackPressedAndroidViewViewOnClickListener);
            this.contactUserProfileIv.setOnClickListener(contactInfoActivityOnAvatarClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ContactInfoActivity value;
        /**
         * Stores the activity in place so the same listener object stays attached across rebinds.
         */
        public OnClickListenerImpl setValue(ContactInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's avatar handler.
            this.value.onAvatarClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ContactInfoActivity value;
        /**
         * Works the same way as OnClickListenerImpl but routes the click to onBackPressed with the
         * view argument.
         */
        public OnClickListenerImpl1 setValue(ContactInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackPressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactInfoActivity
        flag 1 (0x2L): contactItem
        flag 2 (0x4L): null
    flag mapping end*/
}
