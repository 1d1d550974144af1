/*
 * Links the chat layout's views to a ChatActivity. The hang-up image and the video button route
 * their clicks through two id-numbered listeners into one dispatch method. The constructor maps 21
 * view slots, tags the root and invalidates everything. The first executeBindings then attaches
 * both listeners, because only the full-invalidation bit drives that step. The activity is never
 * captured into the listeners; each click reads mActivity at that moment and calls callInRefuse or
 * stopVideoCall only when the activity is not null. So swapping the activity needs no rebind of
 * the views.
 */
package com.meldalio.storytime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.ChatActivity;

public class ActivityChatBindingImpl extends ActivityChatBinding implements com.meldalio.storytime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Lists views that only need a reference; slots 1 and 2, the hang-up image and the video
        // button, are absent because they carry click bindings and are found through their binding
        // tags instead.
        sViewsWithIds.put(R.id.fullscreen_content, 3);
        sViewsWithIds.put(R.id.remote_video_view_container, 4);
        sViewsWithIds.put(R.id.play_story_effects_btn, 5);
        sViewsWithIds.put(R.id.large_cover_view, 6);
        sViewsWithIds.put(R.id.animation_wrapper, 7);
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.no_network, 9);
        sViewsWithIds.put(R.id.preview_wrapper, 10);
        sViewsWithIds.put(R.id.afl, 11);
        sViewsWithIds.put(R.id.local_video_view_container, 12);
        sViewsWithIds.put(R.id.small_video_view, 13);
        sViewsWithIds.put(R.id.story_layout, 14);
        sViewsWithIds.put(R.id.meet_title, 15);
        sViewsWithIds.put(R.id.story_text_parent, 16);
        sViewsWithIds.put(R.id.story_text_recycler, 17);
        sViewsWithIds.put(R.id.call_layout_callin, 18);
        sViewsWithIds.put(R.id.call_in_pickup, 19);
        sViewsWithIds.put(R.id.mic_iv, 20);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listener for source id 2 (the video button); source id 1 (the hang-up image) is handled by
     * mCallback11 above.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20: the root at 0, the two click-bound views at 1 and 2, and
        // the ids mapped from 3 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.meldalio.storytime.ui.views.AspectFrameLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.VideoView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.design.widget.FloatingActionButton) bindings[2]
            , (android.widget.VideoView) bindings[8]
            );
        // Clears the binding tags used to find these views during mapping, so the tags do not
        // linger on the live views.
        this.callInHangup.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 1);
        // The integers passed here come back as sourceId in _internalCallbackOnClick, which is how
        // one dispatch method tells the two buttons apart.
        mCallback12 = new com.meldalio.storytime.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, not the activity bit 0x1, because the
                // activity is read at click time and no view depends on it.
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
        // Id 5 is the same id that setActivity passes to notifyPropertyChanged; any other id is
        // reported back as not handled.
        if (5 == variableId) {
            setActivity((ChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ChatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets flag 0 for bookkeeping only; executeBindings tests just 0x2, so changing the
            // activity does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        ChatActivity activity = mActivity;
        // Listeners are attached only after invalidateAll, which means once after construction
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.callInHangup.setOnClickListener(mCallback11);
            this.videoBtn.setOnClickListener(mCallback12);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ChatActivity activity = mActivity;
        // Reads mActivity once into a local variable, so the null check and the call that follows
        // act on the same reference even if setActivity runs on another thread meanwhile.
        boolean activityJavaLangObjectNull = false;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);


        switch(sourceId) {
            // Source 1 is the hang-up image; a click before any activity is set does nothing.
            case 1: {
                // activity != null
                if (activityJavaLangObjectNull) {




                    activity.callInRefuse();
                }
                break;
            }
            // Source 2 is the video button, wired through mCallback12.
            case 2: {
                // activity != null
                if (activityJavaLangObjectNull) {




                    activity.stopVideoCall();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
