/*
 * Binds the home screen layout by collecting its views into typed fields and keeping four bound
 * values: the dropdown-shown flag, the home activity, the section listener and the selected
 * section. From these it redraws the tab bar and the dropdown menu. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, then updates only the views tied to the bits it found. Ten click
 * listeners each carry a numeric id and route back into _internalCallbackOnClick, which turns that
 * id into a section choice on the listener or a logout or hangup call on the activity.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;

/**
 * Implements the callback Listener interface so that every OnClickListener built in the
 * constructor can call back into this object, passing its own id.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements com.meldalio.storytime.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 21 through 31 of the bindings array, for views that are only
        // exposed as fields. Slots 0 to 20 hold the views that executeBindings actually updates or
        // gives listeners to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragments_change_container, 21);
        sViewsWithIds.put(R.id.contacts_container, 22);
        sViewsWithIds.put(R.id.badge_contacts_container, 23);
        sViewsWithIds.put(R.id.badge_contacts, 24);
        sViewsWithIds.put(R.id.calls_container, 25);
        sViewsWithIds.put(R.id.badge_calls_container, 26);
        sViewsWithIds.put(R.id.home_header, 27);
        sViewsWithIds.put(R.id.fragments_frame, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
        sViewsWithIds.put(R.id.call_out_layout, 30);
        sViewsWithIds.put(R.id.meet_title, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These text views have no public field but still receive alpha updates: mboundView10 follows
     * the calls tab, mboundView3 the stories tab, mboundView6 the contacts tab and mboundView13
     * the dropdown state.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each mCallbackN wraps the id N, and that N is the case that _internalCallbackOnClick runs
     * when the view holding the listener is clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 32-slot array, indices 0 to 31, where 31 is the
        // highest slot used (meet_title). The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts must follow
        // the parent constructor's parameter order and types; a wrong index would throw
        // ClassCastException when the layout is inflated, or would give a view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[28]
            , (com.meldalio.storytime.ui.views.CustomHeader) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the tag on each view that receives bindings, once mapBindings has already placed
        // it in the array.
        this.badgeCalls.setTag(null);
        this.callInHangup.setTag(null);
        this.dropdownCustomIconMenu.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.menuLogout.setTag(null);
        this.menuPrivacy.setTag(null);
        this.menuProfile.setTag(null);
        this.menuSettings.setTag(null);
        this.menuTutorial.setTag(null);
        this.tabCalls.setTag(null);
        this.tabCallsIcon.setTag(null);
        this.tabContacts.setTag(null);
        this.tabContactsIcon.setTag(null);
        this.tabOtherIcon.setTag(null);
        this.tabStories.setTag(null);
        this.tabStoriesIcon.setTag(null);
        this.verticalDropdownIconMenuItems.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 3);
        // Runs last so that the first pass sees every view and listener field already assigned. It
        // sets flag 0x10, which makes executeBindings compute all tab and dropdown state and
        // attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the initial all-ones value. Bit 0x10 falls
                // inside every mask that executeBindings tests (0x11, 0x18 and 0x10), so this one
                // bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, from a setter call or invalidateAll until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps ids to setters: 14 is the dropdown flag, 20 the home activity, 10 the section
        // listener and 7 the selected section. Any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setIsDropdownShown((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setHomeActivity((com.meldalio.storytime.ui.activities.HomeActivity) variable);
        }
        else if (10 == variableId) {
            setSectionSelectListener((com.meldalio.storytime.ui.listeners.ISectionSelectListener) variable);
        }
        else if (7 == variableId) {
            setSelectedSection((com.meldalio.storytime.ui.activities.HomeActivity.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDropdownShown(@Nullable java.lang.Boolean IsDropdownShown) {
        // The value is stored before the bit is set, so a pass that sees bit 0x1 reads the new
        // value. notifyPropertyChanged(14) informs observers of this binding, and requestRebind
        // schedules executeBindings.
        this.mIsDropdownShown = IsDropdownShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHomeActivity(@Nullable com.meldalio.storytime.ui.activities.HomeActivity HomeActivity) {
        this.mHomeActivity = HomeActivity;
        synchronized(this) {
            // Bit 0x2 appears in none of the masks that executeBindings tests, so no view changes.
            // The click handler reads mHomeActivity at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSectionSelectListener(@Nullable com.meldalio.storytime.ui.listeners.ISectionSelectListener SectionSelectListener) {
        this.mSectionSelectListener = SectionSelectListener;
        synchronized(this) {
            // Like 0x2, bit 0x4 changes no view. The listener is read from mSectionSelectListener
            // only when a tab or menu item is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSelectedSection(@Nullable com.meldalio.storytime.ui.activities.HomeActivity.Section SelectedSection) {
        this.mSelectedSection = SelectedSection;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x18, so the next pass recomputes the colour, alpha and
            // elevation of all three tabs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter call made during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one consistent pair of values even
        // if a setter runs meanwhile.
        java.lang.Boolean isDropdownShown = mIsDropdownShown;
        com.meldalio.storytime.ui.activities.HomeActivity.Section selectedSection = mSelectedSection;
        // These zero defaults are never written to views: every block that applies them is guarded
        // by the same mask as the block that computes them.
        float dropdownElevation = 0;
        int dropdownItemsVisibility = 0;
        float dropdownAlpha = 0;
        int dropdownBackgroundColor = 0;
        int tabCallsBackgroundColor = 0;
        int tabContactsBackgroundColor = 0;
        int tabStoriesBackgroundColor = 0;
        float tabCallsAlpha = 0;
        float tabContactsAlpha = 0;
        float tabStoriesAlpha = 0;
        float tabCallsElevation = 0;
        float tabContactsElevation = 0;
        float tabStoriesElevation = 0;

        // Mask 0x11 covers flag 0 (isDropdownShown) and flag 4 (full refresh).
        if ((dirtyFlags & 0x11L) != 0) {
                // read isDropdownShown == Boolean.TRUE
                boolean isDropdownShownTrue = isDropdownShown == java.lang.Boolean.TRUE;
            if ((dirtyFlags & 0x11L) != 0) {
                if (isDropdownShownTrue) {
                    // The high bits are added only to the local copy. The later masks 0x11, 0x18
                    // and 0x10 do not include them, so they never change which views are updated.
                    dirtyFlags |= 0x1000L | 0x4000L | 0x400000L | 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x800L | 0x2000L | 0x200000L | 0x20000000L;
                }
            }
            // Shown gives elevation6, items VISIBLE, alpha 1.0 and the active_tabs colour. Hidden
            // gives elevation0, items GONE, alpha 0.8 and inactive_tabs.
            dropdownElevation = isDropdownShownTrue ? dropdownCustomIconMenu.getResources().getDimension(R.dimen.elevation6)
                : dropdownCustomIconMenu.getResources().getDimension(R.dimen.elevation0);
            dropdownItemsVisibility = isDropdownShownTrue ? View.VISIBLE : View.GONE;
            dropdownAlpha = isDropdownShownTrue ? 1.0f : 0.8f;
            dropdownBackgroundColor = isDropdownShownTrue ? getColorFromResource(dropdownCustomIconMenu, R.color.active_tabs)
                : getColorFromResource(dropdownCustomIconMenu, R.color.inactive_tabs);
        }
        // Mask 0x18 covers flag 3 (selectedSection) and flag 4 (full refresh).
        if ((dirtyFlags & 0x18L) != 0) {
                // read selectedSection == CONTACTS / STORIES / CALLS
                boolean selectedSectionContacts = selectedSection == com.meldalio.storytime.ui.activities.HomeActivity.Section.CONTACTS;
                boolean selectedSectionStories = selectedSection == com.meldalio.storytime.ui.activities.HomeActivity.Section.STORIES;
                boolean selectedSectionCalls = selectedSection == com.meldalio.storytime.ui.activities.HomeActivity.Section.CALLS;
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedSectionContacts) {
                    dirtyFlags |= 0x10000L | 0x1000000L | 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x800000L | 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedSectionStories) {
                    dirtyFlags |= 0x40L | 0x40000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x20000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedSectionCalls) {
                    dirtyFlags |= 0x100L | 0x400L | 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L | 0x8000000L;
                }
            }
            // Example: after setSelectedSection(CALLS), tabCalls gets active_tabs, alpha 1.0 and
            // elevation6. tabContacts and tabStories each get inactive_tabs, alpha 0.8 and
            // elevation0. The dropdown block is skipped because 0x8 & 0x11 is 0.
            tabContactsBackgroundColor = selectedSectionContacts ? getColorFromResource(tabContacts, R.color.active_tabs)
                : getColorFromResource(tabContacts, R.color.inactive_tabs);
            tabContactsElevation = selectedSectionContacts ? tabContacts.getResources().getDimension(R.dimen.elevation6)
                : tabContacts.getResources().getDimension(R.dimen.elevation0);
            tabContactsAlpha = selectedSectionContacts ? 1.0f : 0.8f;
            tabStoriesAlpha = selectedSectionStories ? 1.0f : 0.8f;
            tabStoriesBackgroundColor = selectedSectionStories ? getColorFromResource(tabStories, R.color.active_tabs)
                : getColorFromResource(tabStories, R.color.inactive_tabs);
            tabStoriesElevation = selectedSectionStories ? tabStories.getResources().getDimension(R.dimen.elevation6)
                : tabStories.getResources().getDimension(R.dimen.elevation0);
            tabCallsBackgroundColor = selectedSectionCalls ? getColorFromResource(tabCalls, R.color.active_tabs)
                : getColorFromResource(tabCalls, R.color.inactive_tabs);
            tabCallsAlpha = selectedSectionCalls ? 1.0f : 0.8f;
            tabCallsElevation = selectedSectionCalls ? tabCalls.getResources().getDimension(R.dimen.elevation6)
                : tabCalls.getResources().getDimension(R.dimen.elevation0);
        }
        // Uses the same mask as the computing block above, so every value written here was
        // calculated during this pass.
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha exists from API 11 and setElevation from API 21. On older devices
            // these calls are skipped, and the tabs show their state only through the background
            // colour.
            if (getBuildSdkInt() >= 11) {

                this.badgeCalls.setAlpha(tabCallsAlpha);
                this.mboundView10.setAlpha(tabCallsAlpha);
                this.mboundView3.setAlpha(tabStoriesAlpha);
                this.mboundView6.setAlpha(tabContactsAlpha);
                this.tabCallsIcon.setAlpha(tabCallsAlpha);
                this.tabContactsIcon.setAlpha(tabContactsAlpha);
                this.tabStoriesIcon.setAlpha(tabStoriesAlpha);
            }
            // convertColorToDrawable wraps the colour int in a ColorDrawable, and
            // ViewBindingAdapter.setBackground then applies it as the view background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tabCalls, android.databinding.adapters.Converters.convertColorToDrawable(tabCallsBackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tabContacts, android.databinding.adapters.Converters.convertColorToDrawable(tabContactsBackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tabStories, android.databinding.adapters.Converters.convertColorToDrawable(tabStoriesBackgroundColor));
            if (getBuildSdkInt() >= 21) {
                this.tabCalls.setElevation(tabCallsElevation);
                this.tabContacts.setElevation(tabContactsElevation);
                this.tabStories.setElevation(tabStoriesElevation);
            }
        }
        // Listeners are attached only on a full refresh. Each reads mSectionSelectListener or
        // mHomeActivity when clicked, so replacing either object later needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.callInHangup.setOnClickListener(mCallback10);
            this.dropdownCustomIconMenu.setOnClickListener(mCallback4);
            this.menuLogout.setOnClickListener(mCallback9);
            this.menuPrivacy.setOnClickListener(mCallback7);
            this.menuProfile.setOnClickListener(mCallback5);
            this.menuSettings.setOnClickListener(mCallback6);
            this.menuTutorial.setOnClickListener(mCallback8);
            this.tabCalls.setOnClickListener(mCallback3);
            this.tabContacts.setOnClickListener(mCallback2);
            this.tabStories.setOnClickListener(mCallback1);
        }
        // The dropdown button, its item list and its two faded views change only with flag 0 or a
        // full refresh. A change of section leaves them untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dropdownCustomIconMenu, android.databinding.adapters.Converters.convertColorToDrawable(dropdownBackgroundColor));
            this.verticalDropdownIconMenuItems.setVisibility(dropdownItemsVisibility);
            if (getBuildSdkInt() >= 21) {
                this.dropdownCustomIconMenu.setElevation(dropdownElevation);
            }
            if (getBuildSdkInt() >= 11) {

                // mboundView13 and tabOtherIcon fade to 0.8 while the dropdown is hidden and
                // return to full opacity when it is shown.
                this.mboundView13.setAlpha(dropdownAlpha);
                this.tabOtherIcon.setAlpha(dropdownAlpha);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // sectionSelectListener
            com.meldalio.storytime.ui.listeners.ISectionSelectListener sectionSelectListener = mSectionSelectListener;
            // homeActivity
            com.meldalio.storytime.ui.activities.HomeActivity homeActivity = mHomeActivity;
            // sectionSelectListener != null
            boolean sectionSelectListenerJavaLangObjectNull = false;
            // homeActivity != null
            boolean homeActivityJavaLangObjectNull = false;


            // Both targets are read once when the click arrives, and a null target makes the click
            // do nothing. Ids 1 to 8 pass a section to the listener: 1 STORIES from tabStories, 2
            // CONTACTS from tabContacts, 3 CALLS from tabCalls, 4 OTHER from
            // dropdownCustomIconMenu, 5 PROFILE, 6 SETTINGS, 7 PRIVACY and 8 TUTORIAL from the
            // menu items.
            switch(sourceId) {
                // Id 9 comes from menuLogout and goes to the activity, not to the section
                // listener.
                case 9: {
                    // homeActivity != null
                    homeActivityJavaLangObjectNull = (homeActivity) != (null);
                    // homeActivity != null
                    if (homeActivityJavaLangObjectNull) {
                        // homeActivity.logout()
                        homeActivity.logout();
                    }
                    break;
                }
                // Id 10 comes from callInHangup and ends the call through the activity.
                case 10: {
                    // homeActivity != null
                    homeActivityJavaLangObjectNull = (homeActivity) != (null);
                    // homeActivity != null
                    if (homeActivityJavaLangObjectNull) {
                        // homeActivity.callOutHangup()
                        homeActivity.callOutHangup();
                    }
                    break;
                }
                case 1: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.STORIES)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.STORIES);
                    }
                    break;
                }
                case 3: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.CALLS)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.CALLS);
                    }
                    break;
                }
                case 2: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.CONTACTS)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.CONTACTS);
                    }
                    break;
                }
                // The dropdown button only reports OTHER. Nothing here changes isDropdownShown, so
                // the item list opens only when setIsDropdownShown is called.
                case 4: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.OTHER)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.OTHER);
                    }
                    break;
                }
                case 8: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.TUTORIAL)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.TUTORIAL);
                    }
                    break;
                }
                case 7: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.PRIVACY)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.PRIVACY);
                    }
                    break;
                }
                case 6: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.SETTINGS)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.SETTINGS);
                    }
                    break;
                }
                case 5: {
                    // sectionSelectListener != null
                    sectionSelectListenerJavaLangObjectNull = (sectionSelectListener) != (null);
                    // sectionSelectListener != null
                    if (sectionSelectListenerJavaLangObjectNull) {
                        // sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.PROFILE)
                        sectionSelectListener.onSectionSelected(com.meldalio.storytime.ui.activities.HomeActivity.Section.PROFILE);
                    }
                    break;
                }
            }
    }

    /**
     * No observable fields are registered (the field count is 0), so there is nothing here to
     * react to and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDropdownShown
        flag 1 (0x2L): homeActivity
        flag 2 (0x4L): sectionSelectListener
        flag 3 (0x8L): selectedSection
        flag 4 (0x10L): null
    flag mapping end*/
}
