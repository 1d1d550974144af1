/*
 * Declares the chat screen's binding type: a public final field for each view in the activity_chat
 * layout, plus a bindable ChatActivity reference. Instances are created only through the static
 * inflate and bind factories, which hand the layout resource to DataBindingUtil; that utility
 * builds the concrete subclass, which fills every view field through the protected constructor.
 * The abstract setActivity lets the concrete class raise its dirty flag and request a rebind
 * whenever the activity changes, while getActivity reads the stored field directly.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldalio.storytime.ui.activities.ChatActivity;

public abstract class ActivityChatBinding extends ViewDataBinding {

    /**
     * Holds the activity that the layout's click expressions call into; it is null until
     * setActivity runs, and click handling checks for null before making any call.
     */
    @Bindable
    protected ChatActivity mActivity;

    /**
     * Each view field is assigned once in the constructor and never reassigned, so callers can
     * hold these references for the life of the binding.
     */
    @NonNull
    public final com.meldalio.storytime.ui.views.AspectFrameLayout afl;
    @NonNull
    public final android.support.constraint.ConstraintLayout animationWrapper;
    @NonNull
    public final android.widget.ImageView callInHangup;
    @NonNull
    public final android.widget.ImageView callInPickup;
    @NonNull
    public final android.widget.RelativeLayout callLayoutCallin;
    @NonNull
    public final android.widget.FrameLayout fullscreenContent;
    @NonNull
    public final android.widget.ImageView largeCoverView;
    @NonNull
    public final android.widget.FrameLayout localVideoViewContainer;
    @NonNull
    public final android.widget.TextView meetTitle;
    @NonNull
    public final android.widget.ImageButton micIv;
    @NonNull
    public final android.widget.LinearLayout noNetwork;
    @NonNull
    public final android.widget.Button playStoryEffectsBtn;
    @NonNull
    public final android.widget.RelativeLayout previewWrapper;
    @NonNull
    public final android.widget.FrameLayout remoteVideoViewContainer;
    @NonNull
    public final android.widget.VideoView smallVideoView;
    @NonNull
    public final android.widget.LinearLayout storyLayout;
    @NonNull
    public final android.widget.FrameLayout storyTextParent;
    @NonNull
    public final android.support.v7.widget.RecyclerView storyTextRecycler;
    @NonNull
    public final android.support.design.widget.FloatingActionButton videoBtn;
    @NonNull
    public final android.widget.VideoView videoView;

    /**
     * The subclass passes in already-cast views taken from the mapped bindings array, and
     * localFieldCount tells the base class how many observable fields it must track for changes.
     */
    protected ActivityChatBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.meldalio.storytime.ui.views.AspectFrameLayout afl
        , android.support.constraint.ConstraintLayout animationWrapper
        , android.widget.ImageView callInHangup
        , android.widget.ImageView callInPickup
        , android.widget.RelativeLayout callLayoutCallin
        , android.widget.FrameLayout fullscreenContent
        , android.widget.ImageView largeCoverView
        , android.widget.FrameLayout localVideoViewContainer
        , android.widget.TextView meetTitle
        , android.widget.ImageButton micIv
        , android.widget.LinearLayout noNetwork
        , android.widget.Button playStoryEffectsBtn
        , android.widget.RelativeLayout previewWrapper
        , android.widget.FrameLayout remoteVideoViewContainer
        , android.widget.VideoView smallVideoView
        , android.widget.LinearLayout storyLayout
        , android.widget.FrameLayout storyTextParent
        , android.support.v7.widget.RecyclerView storyTextRecycler
        , android.support.design.widget.FloatingActionButton videoBtn
        , android.widget.VideoView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.afl = afl;
        this.animationWrapper = animationWrapper;
        this.callInHangup = callInHangup;
        this.callInPickup = callInPickup;
        this.callLayoutCallin = callLayoutCallin;
        this.fullscreenContent = fullscreenContent;
        this.largeCoverView = largeCoverView;
        this.localVideoViewContainer = localVideoViewContainer;
        this.meetTitle = meetTitle;
        this.micIv = micIv;
        this.noNetwork = noNetwork;
        this.playStoryEffectsBtn = playStoryEffectsBtn;
        this.previewWrapper = previewWrapper;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.smallVideoView = smallVideoView;
        this.storyLayout = storyLayout;
        this.storyTextParent = storyTextParent;
        this.storyTextRecycler = storyTextRecycler;
        this.videoBtn = videoBtn;
        this.videoView = videoView;
    }

    /**
     * Abstract because updating the dirty flags and notifying the property change happen in the
     * concrete binding.
     */
    public abstract void setActivity(@Nullable ChatActivity Activity);

    /**
     * Returns the last value passed to setActivity, or null if it was never called.
     */
    @Nullable
    public ChatActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any custom binding adapters registered there are
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_chat and builds the matching concrete binding; when
        // attachToRoot is true, the inflated view is added to root.
        return (ActivityChatBinding)DataBindingUtil.<ActivityChatBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, layout parameters from the XML root cannot be resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller decides
        // where the root view goes.
        return (ActivityChatBinding)DataBindingUtil.<ActivityChatBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_chat, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated instead of inflating a new one; the view must
     * come from the activity_chat layout.
     */
    public static ActivityChatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the activity_chat layout id so the base class can check the view and build the
        // matching binding.
        return (ActivityChatBinding)bind(bindingComponent, view, com.meldalio.storytime.R.layout.activity_chat);
    }
}
