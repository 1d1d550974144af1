/*
 * onCreate stores the CallInfo, the user's phone and the call direction in ChatViewModel, and
 * marks an outgoing call as answered. initUIandEvent builds the effect helper, opens the expansion
 * file and sets up the story list and local video. It also registers the engine handler,
 * signalling callback and finish receiver, and joins only when already answered. Engine and
 * signalling events move to the UI thread; onChannelJoined restarts the clock, sends the intro and
 * applies the first paragraph. Back, refusal, the peer's push and the peer leaving all meet in
 * endCall, which runs once, saves the call and finishes; deInitUIandEvent undoes the
 * registrations.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdedex.sticker.utils.FTBitmapUtils;
import com.evdedex.tracker.common.Config;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;
import com.meldalio.storytime.R;
import com.meldalio.storytime.agora.tracker.AGTrackerWrapper;
import com.meldalio.storytime.databinding.ActivityChatBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.model.story.StoryEffect;
import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.provider.ZipFileContentProvider;
import com.meldalio.storytime.ui.adapters.CallInfo;
import com.meldalio.storytime.ui.adapters.StoryEffectHelperImpl;
import com.meldalio.storytime.ui.adapters.StoryParagraphAdapter;
import com.meldalio.storytime.ui.base.BaseUtilsActivity;
import com.meldalio.storytime.ui.expansion_files.ExpansionAssetsHelper;
import com.meldalio.storytime.ui.expansion_files.ZipUtils;
import com.meldalio.storytime.ui.listeners.IStoryEffectListener;
import com.meldalio.storytime.ui.listeners.IStoryNavigationListener;
import com.meldalio.storytime.ui.listeners.StoryEffectsContract;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.ResourcesUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.ChatViewModel;

import dagger.android.AndroidInjection;

import io.agora.NativeAgoraAPI;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

/**
 * The story video call. Takes the call as a CallInfo Parcelable under Constants.EXTRA_CALL_INFO:
 * an incoming call (call type RECEIVES_CALL) waits on the pick-up and hang-up buttons, any other
 * joins the channel at once. During the call both videos show with the story's paragraphs; each
 * paragraph's effects play here and are mirrored to the peer, whose effects play here in turn.
 */
public class ChatActivity extends BaseUtilsActivity implements StoryEffectsContract.StoryEffectsView,
        IStoryEffectListener, IStoryNavigationListener {

    private static final String TAG = ChatActivity.class.getSimpleName() + "Tag";

    /**
     * Sent by BackgroundNotificationService when the peer's "ended" or "rejected" push arrives.
     */
    private static final String ACTION_FINISH = "com.meldalio.storytime.EXTRA_FINISH";

    /**
     * The event codes StoryEffectHelperImpl.doHandleExtraCallback handles.
     */
    private static final int EVENT_STREAM_MESSAGE = 3;
    private static final int EVENT_ERROR = 9;
    private static final int EVENT_NETWORK_QUALITY = 13;

    /**
     * Long-dark and bright effects last 3000 ms; the short-dark effect uses the 1000 ms value
     * below.
     */
    private static final long LIGHT_EFFECT_MILLIS = 3000;
    private static final long SHORT_LIGHT_EFFECT_MILLIS = 1000;
    /**
     * Window brightness runs from 0 to 1, so this value makes the screen almost black without
     * changing the user's own setting.
     */
    private static final float DARK_SCREEN_BRIGHTNESS = 0.01f;

    /**
     * Filled by AndroidInjection.inject in onCreate; null before that.
     */
    @Inject
    FairyViewModelFactory viewModelFactory;
    @Inject
    SessionManager sessionManager;

    private ChatViewModel viewModel;
    private ActivityChatBinding binding;
    private StoryEffectHelperImpl storyEffectHelper;
    private StoryParagraphAdapter paragraphAdapter;
    private LinearLayoutManager layoutManager;
    private ZipResourceFile expansionFile;
    private MediaPlayer mediaPlayer;
    /**
     * Created with the activity, so it posts to the UI thread. It times the intro removal and the
     * brightness restore, and all its callbacks are dropped in deInitUIandEvent.
     */
    private final Handler handler = new Handler();

    /**
     * True from the start for an outgoing call and after pick-up for an incoming one. It decides
     * between refusing and hanging up, and between a missed and a taken call.
     */
    private boolean answered;
    /**
     * Set by the first endCall; later end requests and late join or video events are then ignored.
     */
    private boolean callEnded;
    /**
     * Keeps the intro to one play, even though both the story observer and the join call
     * playIntroAnimation.
     */
    private boolean introPlayed;
    /**
     * Index of the paragraph whose effects were last set up; starting at NO_POSITION lets the
     * first visible paragraph count as new.
     */
    private int currentParagraph = RecyclerView.NO_POSITION;
    /**
     * When the screen opened, and from the channel join on when the call started.
     */
    private long callStartTime;

    /**
     * Kept as fields so removeCallbacks can cancel the exact instances that were posted.
     */
    private final Runnable removeIntroAnimation = this::removeLargeAnimationEffect;
    private final Runnable restoreScreenLight = () -> setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        // Keeps the display from sleeping while the call screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        binding.setActivity(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);

        // The intent must carry this extra; it is used right away without a null check.
        CallInfo callInfo = getIntent().getParcelableExtra(Constants.EXTRA_CALL_INFO);
        viewModel.setCallInfo(callInfo);
        viewModel.setCurrentPhone(sessionManager.getUserPhone());
        // Anything but RECEIVES_CALL counts as outgoing. For example, MADE_CALL gives callOut
        // true, so answered starts true and the channel is joined in initUIandEvent.
        viewModel.setCallOut(callInfo.getCallType() != CallType.RECEIVES_CALL.getCode());
        answered = viewModel.isCallOut();
        // Screen-open time, kept as the start only if the channel is never joined.
        callStartTime = System.currentTimeMillis();
    }

    @Override
    protected void initUIandEvent() {
        storyEffectHelper = new StoryEffectHelperImpl(this, this, viewModel, new AGTrackerWrapper());
        storyEffectHelper.setVibrator((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        // Opened before anything can trigger an effect; if it fails, expansionFile stays null and
        // sounds are skipped.
        openExpansionFile();
        setupStory();
        setupLocalVideo();

        // The incoming-call controls show only for an incoming call not yet taken.
        binding.callLayoutCallin.setVisibility(answered ? View.GONE : View.VISIBLE);
        binding.callInPickup.setOnClickListener(view -> callInPickup());
        binding.micIv.setOnClickListener(view -> toggleMute());
        binding.playStoryEffectsBtn.setOnClickListener(view -> playCurrentParagraphEffects());

        // Registered before any join below, so the join-success event has a handler to reach.
        viewModel.getWorker().addEventHandler(rtcEventHandler);
        viewModel.setAgoraCallback(signalCallback);
        IntentFilter finishFilter = new IntentFilter(ACTION_FINISH);
        // From API 33 the receiver can be registered as not exported, so broadcasts from other
        // apps cannot reach it; older releases have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, finishFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, finishFilter);
        }

        viewModel.initPreProcessing();
        // An incoming call joins only from callInPickup.
        if (answered) {
            viewModel.joinChannel();
        }
    }

    @Override
    protected void deInitUIandEvent() {
        // Dropping every pending callback stops a delayed intro removal or brightness restore from
        // running on a torn-down screen.
        handler.removeCallbacksAndMessages(null);
        viewModel.getWorker().removeEventHandler(rtcEventHandler);
        // Pairs with the registration in initUIandEvent; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(finishReceiver);
        viewModel.disablePreProcessing();
        if (mediaPlayer != null) {
            // Frees the player created lazily for sound effects; the next sound would build a new
            // one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never just leaves: it hangs up, or refuses a call not yet picked up.
        stopVideoCall();
    }

    public void callInPickup() {
        // Set before joining, so an end from here on is saved as a received call, not a missed
        // one.
        answered = true;
        binding.callLayoutCallin.setVisibility(View.GONE);
        FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.EVENT_CALL_IN, null);
        viewModel.acceptInvite();
        viewModel.joinChannel();
    }

    /**
     * Refuses an incoming call: the peer gets the "rejected" push and the invite refusal.
     */
    public void callInRefuse() {
        FirebaseAnalyticsUtil.logAnalyticsEvent(this, Constants.EVENT_CALL_REJECTED, null);
        viewModel.refuseCall(viewModel.getCallType());
        // No hang-up message is sent, since the refusal has already told the peer.
        endCall(false);
    }

    /**
     * Hangs up; a call not picked up yet is refused instead.
     */
    public void stopVideoCall() {
        if (!answered) {
            callInRefuse();
            return;
        }
        endCall(true);
    }

    /**
     * The peer hung up, or cancelled the call before it was picked up, which is a missed call.
     */
    private void onCallEndedByPeer() {
        // Only a call still ringing and not already ended raises the badge, for example from 2 to
        // 3; a taken call does not.
        if (!answered && !callEnded) {
            sessionManager.setMissedCallsBadge(sessionManager.getMissedCallsBadge() + 1);
        }
        endCall(false);
    }

    /**
     * Leaves the channel, saves the call in the history and closes the screen, once.
     */
    private void endCall(boolean notifyPeer) {
        // Back, refusal, the peer's push, the signalling end and the peer going offline can all
        // arrive; only the first gets past this guard.
        if (callEnded) {
            return;
        }
        callEnded = true;
        if (notifyPeer) {
            // Only this side's hang-up tells the peer; calls ended by the peer or refused skip it.
            viewModel.callOutHangup();
        }
        viewModel.leaveChannel();
        viewModel.getWorker().getRtcEngine().stopPreview();
        viewModel.resetVoiceModulation();

        // An incoming call never picked up is saved as MISSED_CALL. Otherwise an outgoing call is
        // MADE_CALL and an answered incoming one is RECEIVES_CALL.
        CallType callType = !answered ? CallType.MISSED_CALL
                : viewModel.isCallOut() ? CallType.MADE_CALL : CallType.RECEIVES_CALL;
        // Counted from the channel join, only once the video went live, in whole seconds. Joined
        // at 10 000 ms and ended at 75 500 ms gives 65 seconds; a call never live gives 0.
        int duration = viewModel.isVideoLive() ? (int) ((System.currentTimeMillis() - callStartTime) / 1000) : 0;
        CallInfo callInfo = viewModel.getCallInfo();
        viewModel.insertCallHistoryInDatabase(callInfo.getContactPhone(), callStartTime, duration,
                callInfo.getStoryName(), callType.getCode());
        finish();
    }

    private void onChannelJoined() {
        // A join reported after the call ended is ignored, so nothing restarts on a closing
        // screen.
        if (callEnded) {
            return;
        }
        // The start moves from screen-open to join time, so ringing time is left out of the
        // duration.
        callStartTime = System.currentTimeMillis();
        viewModel.setVideoLive(true);
        storyEffectHelper.sendIntroMessage(String.valueOf(viewModel.getCallInfo().getStoryId()));
        // The intro needs both a live call and a loaded story, and either may come last, so both
        // this join and the story observer try to play it.
        playIntroAnimation();
        // Sets up the first visible paragraph now that setupCurrentParagraph no longer returns
        // early.
        setupCurrentParagraph();
    }

    private void setupLocalVideo() {
        // Keeps the preview frame at the camera's height-to-width ratio.
        binding.afl.setAspectRatio((double) Constants.CAMERA_HEIGHT / Constants.CAMERA_WIDTH);
        SurfaceView localView = RtcEngine.CreateRendererView(getApplicationContext());
        // Draws the local preview above the remote SurfaceView in the same window.
        localView.setZOrderMediaOverlay(true);
        binding.localVideoViewContainer.addView(localView);
        RtcEngine rtcEngine = viewModel.getWorker().getRtcEngine();
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
    }

    private void setupRemoteVideo(int uid) {
        if (callEnded) {
            return;
        }
        SurfaceView remoteView = RtcEngine.CreateRendererView(getApplicationContext());
        // Clearing first keeps repeated decode events from stacking video views.
        binding.remoteVideoViewContainer.removeAllViews();
        binding.remoteVideoViewContainer.addView(remoteView);
        viewModel.getWorker().getRtcEngine().setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The cover gives way once the peer's video shows; the story observer checks the container
        // so it does not bring the cover back.
        binding.largeCoverView.setVisibility(View.GONE);
    }

    private void toggleMute() {
        viewModel.muteAudio();
        binding.micIv.setImageResource(viewModel.isAudioMuted()
                ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_btn_speak_now);
    }

    /**
     * Poor or worse shows the warning; good again hides it.
     */
    private void onNetworkQuality(int quality) {
        // Higher values are worse on the engine's scale, so POOR and every worse level go to the
        // helper's warning. UNKNOWN leaves the warning as it is.
        if (quality >= io.agora.rtc.Constants.QUALITY_POOR) {
            storyEffectHelper.doHandleExtraCallback(EVENT_NETWORK_QUALITY, quality);
        } else if (quality != io.agora.rtc.Constants.QUALITY_UNKNOWN) {
            binding.noNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * One paragraph shows at a time and only the prev/next arrows move between them; the story's
     * title and cover come from the story in the call info.
     */
    private void setupStory() {
        // Turning off horizontal scrolling blocks swipes, while scrollToPosition still moves the
        // list for the arrows.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        paragraphAdapter = new StoryParagraphAdapter(this, this, this);
        binding.storyTextRecycler.setLayoutManager(layoutManager);
        binding.storyTextRecycler.setAdapter(paragraphAdapter);
        // Called from each layout that changes the visible paragraph; the effects wait for its end.
        binding.storyTextRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                recyclerView.post(ChatActivity.this::setupCurrentParagraph);
            }
        });

        // Shows the contact's name at once; the story title is added when the story arrives.
        binding.meetTitle.setText(viewModel.getContactName());
        viewModel.getCurrentStory().observe(this, story -> {
            if (story == null) {
                return;
            }
            binding.meetTitle.setText(viewModel.getContactName() + " - "
                    + ResourcesUtils.getStringResourceByName(this, story.getStoryTitleStringResName()));
            binding.largeCoverView.setImageResource(ResourcesUtils.getDrawableResourceId(this, story.getCoverImageResName()));
            // An empty container means the peer's video has not shown yet, so the cover stands in
            // for it.
            if (binding.remoteVideoViewContainer.getChildCount() == 0) {
                binding.largeCoverView.setVisibility(View.VISIBLE);
            }
            playIntroAnimation();
        });
        viewModel.getParagraphsForStory().observe(this, paragraphs -> {
            // The repository hands every story's paragraphs through one holder, so a list left
            // from another story is skipped.
            if (paragraphs == null || (!paragraphs.isEmpty()
                    && paragraphs.get(0).getStoryId() != viewModel.getCallInfo().getStoryId())) {
                return;
            }
            storyEffectHelper.setParagraphsWithEffects(paragraphs);
            paragraphAdapter.setParagraphList(paragraphs);
        });
    }

    /**
     * Applies the visible paragraph's effects once per paragraph, from the channel join on.
     */
    private void setupCurrentParagraph() {
        int position = layoutManager.findFirstVisibleItemPosition();
        // With paragraph 2 on screen and currentParagraph 2, nothing runs; after a move to 3,
        // paragraph 3 is set up. Before the call is live, currentParagraph stays unchanged, so the
        // paragraph on screen is set up at join.
        if (!viewModel.isVideoLive() || position == RecyclerView.NO_POSITION || position == currentParagraph) {
            return;
        }
        currentParagraph = position;
        storyEffectHelper.setupCurrentParagraph(layoutManager, this);
    }

    /**
     * The story's intro plays as a large animation once the call is live and the story known.
     */
    private void playIntroAnimation() {
        // The story can still be missing if its LiveData has not delivered yet.
        Story story = viewModel.getCurrentStory().getValue();
        if (introPlayed || !viewModel.isVideoLive() || story == null || story.getIntroAnimationName() == null) {
            return;
        }
        introPlayed = true;
        playAnimationLarge(story.getIntroAnimationName());
        // The large animation is taken away after this delay, unless another large animation
        // starts first and cancels the removal.
        handler.postDelayed(removeIntroAnimation, Constants.INTRO_GIF_VISIBILITY_DELAY);
    }

    /**
     * Plays the keyword effects of the visible paragraph, as a tap on its keyword does.
     */
    private void playCurrentParagraphEffects() {
        List<StoryParagraph> paragraphs = storyEffectHelper.getParagraphsWithEffects();
        int position = layoutManager.findFirstVisibleItemPosition();
        // Paragraphs stay null until the observer delivers them; out-of-range positions play
        // nothing.
        if (paragraphs != null && position >= 0 && position < paragraphs.size()) {
            applyEffects(paragraphs.get(position).getEffects());
        }
    }

    @Override
    public void applyEffects(List<StoryEffect> effects) {
        storyEffectHelper.applyStoryEffect(effects);
    }

    @Override
    public void navigateBack() {
        // At the first paragraph this asks for position -1, which scrollToParagraph ignores.
        scrollToParagraph(layoutManager.findFirstVisibleItemPosition() - 1);
    }

    @Override
    public void navigateNext() {
        scrollToParagraph(layoutManager.findFirstVisibleItemPosition() + 1);
    }

    private void scrollToParagraph(int position) {
        // Out-of-range requests, such as next on the last paragraph, do nothing.
        if (position >= 0 && position < paragraphAdapter.getItemCount()) {
            binding.storyTextRecycler.scrollToPosition(position);
        }
    }

    /**
     * Without the expansion files the call runs with no sounds or stickers.
     */
    private void openExpansionFile() {
        try {
            // Any IOException, from opening the file or from copying the bundles, is only logged.
            expansionFile = ZipUtils.getCombinedZipFile(getApplication());
            installStickerBundles();
        } catch (IOException e) {
            Log.e(TAG, "Could not read the expansion files", e);
        }
    }

    /**
     * Copies the expansion file's bundle folder into the face tracker's data folder, where
     * StickerConfigMgr reads the sticker config; only while that config is missing.
     */
    private void installStickerBundles() throws IOException {
        // The config file's presence marks the bundles as installed, so the copy runs only while
        // that file is missing.
        if (new File(Config.getStickerConfigPath()).exists()) {
            return;
        }
        String prefix = Constants.BUNDLE_ASSETS_FOLDER + "/";
        for (ZipResourceFile.ZipEntryRO entry : expansionFile.getAllEntries()) {
            // Entries outside the bundle folder, and folder entries themselves, are skipped.
            if (!entry.mFileName.startsWith(prefix) || entry.mFileName.endsWith("/")) {
                continue;
            }
            // The prefix is cut off so the bundle's layout is kept: an entry "<folder>/a/b.png"
            // becomes a/b.png under the data path.
            File target = new File(FTBitmapUtils.defaultClientDataPath, entry.mFileName.substring(prefix.length()));
            // Creates any missing parent folders; an existing file at the target is overwritten by
            // the stream below.
            target.getParentFile().mkdirs();
            // Both streams close on every exit, including a failed read or write.
            try (InputStream in = ExpansionAssetsHelper.getAssetInputStream(expansionFile, entry.mFileName);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB blocks until read reports the end with -1, writing only the bytes
                // read each time.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    private static Uri animationUri(String folder, String animationName) {
        // Folder "f" and name "rain", for example, give a ZipFileContentProvider URI for
        // f/rain.mp4.
        return ZipFileContentProvider.buildUri(folder + "/" + animationName + ".mp4");
    }

    @Override
    public void makeText(String string) {
        NotificationUtils.showShortToast(this, string);
    }

    @Override
    public void makeText(int resId) {
        NotificationUtils.showShortToast(this, resId);
    }

    /**
     * Sounds come from the expansion file's audio folder; REMOVE_SOUND_EFFECT stops the one
     * playing.
     */
    @Override
    public void playSoundEffect(String soundEffect) {
        // Removal resets the player rather than releasing it, so the next sound can reuse it.
        if (Constants.REMOVE_SOUND_EFFECT.equals(soundEffect)) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            return;
        }
        if (expansionFile == null) {
            Log.w(TAG, "No expansion files to play " + soundEffect);
            return;
        }
        // One player is made on first use and kept until deInitUIandEvent releases it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        storyEffectHelper.playSoundFile(soundEffect, expansionFile, mediaPlayer);
    }

    /**
     * This side's animation, over the local preview, from the expansion file's mp4 folder.
     */
    @Override
    public void playAnimationSmall(String animationEffect) {
        binding.smallVideoView.setVisibility(View.VISIBLE);
        // The small view hides itself when the clip ends.
        binding.smallVideoView.setOnCompletionListener(player -> removeSmallAnimationEffect());
        binding.smallVideoView.setVideoURI(animationUri(Constants.VIDEO_ASSETS_FOLDER, animationEffect));
        binding.smallVideoView.start();
    }

    /**
     * The peer's animation and the story intro, over the remote video, from the expansion file's
     * animations folder; REMOVE_ANIMATION takes it away.
     */
    @Override
    public void playAnimationLarge(String animationEffect) {
        // Any pending intro removal is cancelled, so it cannot cut this animation short.
        handler.removeCallbacks(removeIntroAnimation);
        if (Constants.REMOVE_ANIMATION.equals(animationEffect)) {
            removeLargeAnimationEffect();
            return;
        }
        binding.animationWrapper.setVisibility(View.VISIBLE);
        // Hides the wrapper when the clip ends.
        binding.videoView.setOnCompletionListener(player -> removeLargeAnimationEffect());
        binding.videoView.setVideoURI(animationUri(Constants.ANIMATIONS_ASSETS_FOLDER, animationEffect));
        binding.videoView.start();
    }

    @Override
    public void removeLargeAnimationEffect() {
        binding.videoView.stopPlayback();
        binding.animationWrapper.setVisibility(View.GONE);
    }

    @Override
    public void removeSmallAnimationEffect() {
        binding.smallVideoView.stopPlayback();
        binding.smallVideoView.setVisibility(View.GONE);
    }

    /**
     * Bright or dark for a while, then the screen's own brightness again.
     */
    @Override
    public void applyLightEffect(String lightEffect) {
        // The defaults cover the long dark effect. SCREEN_LIGHTNESS_SHORT_DARK keeps the dark
        // level and lowers the time to 1000 ms, and any unknown value returns without change.
        float brightness = DARK_SCREEN_BRIGHTNESS;
        long duration = LIGHT_EFFECT_MILLIS;
        if (Constants.SCREEN_LIGHTNESS_BRIGHT.equals(lightEffect)) {
            brightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        } else if (Constants.SCREEN_LIGHTNESS_SHORT_DARK.equals(lightEffect)) {
            duration = SHORT_LIGHT_EFFECT_MILLIS;
        } else if (!Constants.SCREEN_LIGHTNESS_LONG_DARK.equals(lightEffect)) {
            return;
        }
        setScreenBrightness(brightness);
        // Restarting the timer means two long effects 2 seconds apart end 3 seconds after the
        // second, not the first.
        handler.removeCallbacks(restoreScreenLight);
        handler.postDelayed(restoreScreenLight, duration);
    }

    private void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE, set by restoreScreenLight, hands control back to the user's
        // brightness.
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
    }

    @Override
    public void showNoNetworkWarning(int messageId) {
        ((TextView) findViewById(R.id.no_network_text)).setText(messageId);
        binding.noNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLocalPreviewVisibility(int visibility) {
        binding.previewWrapper.setVisibility(visibility);
    }

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast with the finish flag set ends the call.
            if (intent.getBooleanExtra(Constants.EXTRA_FINISH_ACTIVITY, false)) {
                onCallEndedByPeer();
            }
        }
    };

    /**
     * Signalling events come on the SDK's threads.
     */
    private final NativeAgoraAPI.CallBack signalCallback = new NativeAgoraAPI.CallBack() {
        @Override
        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
            // Ends only this call; an invite ended on another channel is ignored.
            if (channelID.equals(viewModel.getChannelName())) {
                runOnUiThread(ChatActivity.this::onCallEndedByPeer);
            }
        }
    };

    /**
     * Engine events come on the engine's threads.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Every engine callback moves to the UI thread before touching views or state.
            runOnUiThread(ChatActivity.this::onChannelJoined);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(() -> setupRemoteVideo(uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Any remote user leaving ends the call, whatever the reason code.
            runOnUiThread(ChatActivity.this::onCallEndedByPeer);
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            runOnUiThread(() -> storyEffectHelper.doHandleExtraCallback(EVENT_STREAM_MESSAGE, streamId, data));
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            // The worse of the send and receive quality decides: send 2 and receive 4 gives 4.
            runOnUiThread(() -> ChatActivity.this.onNetworkQuality(Math.max(txQuality, rxQuality)));
        }

        @Override
        public void onError(int err) {
            runOnUiThread(() -> storyEffectHelper.doHandleExtraCallback(EVENT_ERROR, err, "RTC engine error"));
        }
    };
}
