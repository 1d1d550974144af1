/*
 * Connects the search screen's layout views to a SearchActivity, so that tapping the back image
 * calls the activity's onBackPressed. The constructor maps the inflated views into an array, hands
 * them to the parent binding and marks everything dirty. setSearchActivity stores the activity and
 * adds its own dirty bit. executeBindings later reads and clears those bits under the object's
 * lock; if either bit is set, it builds or reuses one OnClickListenerImpl and attaches it to
 * backIv. mDirtyFlags is the state these methods share, and it is read and written inside
 * synchronized blocks.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.SearchActivity;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id are placed at fixed array slots through this map: search_view at 2,
        // search_rv at 3 and progress_bar at 4. Slots 0 and 1 (the root and backIv) are not listed
        // and are found by the tags the layout carries, which is why mapBindings is given a total
        // of 5.
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.search_rv, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSearchActivityOnBackPressedAndroidViewViewOnClickListener;

    public ActivitySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-slot array, one slot per index used below, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.SearchView) bindings[2]
            );
        // Tags on backIv and the root are cleared once mapping is done. setRootTag then links root
        // back to this binding, and invalidateAll queues the first bind.
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with bit 0x2.
                // That bit alone passes the 0x3 test in executeBindings, so it forces the listener
                // to be reattached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either a new activity (0x1) or a full invalidation (0x2), means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but 4, so callers can tell that this layout has no such
        // variable. A value for id 4 that is not a SearchActivity fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 4: searchActivity
        if (4 == variableId) {
            setSearchActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchActivity(@Nullable SearchActivity SearchActivity) {
        this.mSearchActivity = SearchActivity;
        synchronized(this) {
            // Bit 0x1 is set before requestRebind so that the next executeBindings sees the
            // change. A null activity is stored too, and the next bind then removes the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent was built with a count of 0), so no field
        // change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means that a setSearchActivity
            // arriving during the bind sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalio.storytime.ui.activities.SearchActivity searchActivity = mSearchActivity;
        android.view.View.OnClickListener searchActivityOnBackPressedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the listener stays null, so backIv's click handler is
                // removed. Otherwise one OnClickListenerImpl is created on first use and then
                // reused, with setValue swapping in the current activity. Example:
                // setSearchActivity(a) leaves flags at 0x1, and 0x1 & 0x3 = 1, so the listener is
                // pointed at a.
                if (searchActivity != null) {
                    // read searchActivity::onBackPressed
                    searchActivityOnBackPressedAndroidViewViewOnClickListener = (((mSearchActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mSearchActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchActivityOnBackPressedAndroidViewViewOnClickListener).setValue(searchActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(searchActivityOnBackPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to; executeBindings sets it before the listener is
         * attached.
         */
        private SearchActivity value;
        public OnClickListenerImpl setValue(SearchActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller attach no listener, rather than
            // one that would dereference null.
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
        flag 0 (0x1L): searchActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
