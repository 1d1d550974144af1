/*
 * Holds the state and controls for one call screen: the peer's details from CallInfo, the chosen
 * story and its paragraphs, audio mute, voice presets, data-stream messages and call signalling.
 * Media and signalling go through the application's WorkerThread, its EngineConfig, its RTC engine
 * and its signalling client, all obtained in the constructor. setCallInfo must run before
 * joinChannel, hangup, accept or refuse, because those read the channelName and contactPhone it
 * fills in. setCallInfo also sets storyId, which drives the story and paragraph LiveData through
 * switchMap.
 */
package com.meldalio.storytime.viewmodel;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.util.Log;

import com.meldalio.storytime.agora.chat.EngineConfig;
import com.meldalio.storytime.agora.chat.WorkerThread;
import com.meldalio.storytime.agora.propeller.VideoPreProcessing;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.app.Storytime;
import com.meldalio.storytime.injection.Injectable;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.repository.CallHistoryRepository;
import com.meldalio.storytime.repository.CallRepository;
import com.meldalio.storytime.repository.ContactsRepository;
import com.meldalio.storytime.repository.StoryRepository;
import com.meldalio.storytime.ui.adapters.CallInfo;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;
import io.agora.rtc.RtcEngine;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.inject.Inject;

public class ChatViewModel extends AndroidViewModel implements Injectable {
    private static final String TAG = ChatViewModel.class.getSimpleName()+"Tag";

    private final StoryRepository storyRepository;
    private final CallHistoryRepository callHistoryRepository;
    private final ContactsRepository contactsRepository;
    private CallRepository callRepository;


    /**
     * Local copy of the mute state. It starts unmuted, and muteAudio flips it and pushes the new
     * value to the engine.
     */
    private boolean audioMuted = false;
    /**
     * Shared source for both switchMap chains; each new id switches them to the repository data
     * for that story.
     */
    MutableLiveData<Integer> storyId = new MutableLiveData<>();
    final LiveData<Story> currentStory;
    final LiveData<List<StoryParagraph>> paragraphsWithEffects;

    Storytime app;


    private CallInfo callInfo;

    private int contactId;
    private int callType;
    private String channelName;
    private String contactName;
    private String contactPhone;
    private boolean videoLive;
    private String currentPhone;
    private boolean isCallOut;

    private final WorkerThread worker;
    private final EngineConfig config;
    private AgoraAPIOnlySignal agoraAPI;

    private final RtcEngine rtcEngine;
    /**
     * Starts at zero until the first message is sent; a negative value records a failed stream
     * creation.
     */
    private int mDataStreamId;


    private VideoPreProcessing mVideoPreProcessing;

    @Inject
    public ChatViewModel(Application application,
                         StoryRepository storyRepository,
                         CallHistoryRepository callHistoryRepository,
                         ContactsRepository contactsRepository,
                         CallRepository callRepository) {

        super(application);
        // The cast requires the injected Application to be the Storytime app class, otherwise
        // construction fails.
        app = (Storytime) application;

        this.storyRepository = storyRepository;
        this.callHistoryRepository = callHistoryRepository;
        this.contactsRepository = contactsRepository;
        this.callRepository = callRepository;

        worker = app.getWorkerThread();
        config = worker.getEngineConfig();
        if(worker != null){
            agoraAPI = worker.getmAgoraAPI();
        }

        agoraAPI = worker.getmAgoraAPI();

        // switchMap drops the previous story's LiveData whenever storyId changes, so observers
        // only ever see data for the latest id.
        currentStory = Transformations.switchMap(
                storyId,
                new Function<Integer, LiveData<Story>>() {
                    @Override
                    public LiveData<Story> apply(Integer input) {
                        return storyRepository.getCurrentStory(input);
                    }
                });

        paragraphsWithEffects = Transformations.switchMap(
                storyId,
                new Function<Integer, LiveData<List<StoryParagraph>>>() {
                    @Override
                    public LiveData<List<StoryParagraph>> apply(Integer input) {
                        return storyRepository.getParagraphsWithEffects(input);
                    }
                });

        rtcEngine = app.getWorkerThread().getRtcEngine();
    }

    public void setCurrentPhone(String currentPhone) {
        this.currentPhone = currentPhone;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Does nothing when no signalling client was obtained from the worker.
     */
    public void setAgoraCallback(NativeAgoraAPI.CallBack callBack){
        if(agoraAPI == null) return;
        agoraAPI.callbackSet(callBack);
    }

    /**
     * Joins the channel set by setCallInfo using the uid from the shared config, while
     * leaveChannel leaves config.mChannel instead.
     */
    public void joinChannel() {
        worker.joinChannel(channelName, config.mUid);
    }

    public int getCallType() {
        return callType;
    }

    public WorkerThread getWorker() {
        return worker;
    }

    public EngineConfig getConfig() {
        return config;
    }

    public void leaveChannel() {
        worker.leaveChannel(config.mChannel);
    }

    public boolean isVideoLive() {
        return videoLive;
    }

    public void setVideoLive(boolean videoLive) {
        this.videoLive = videoLive;
    }

    /**
     * Sends the ENDED push to the peer first and then ends the pending invite; the push goes out
     * even when there is no signalling client.
     */
    public void callOutHangup() {
        sendPushNotificationToPeer(CallingActionType.ENDED);
        if(agoraAPI != null) agoraAPI.channelInviteEnd(channelName, contactPhone, 0);
    }

    public void acceptInvite() {
        agoraAPI.channelInviteAccept(channelName, contactPhone, 0, null);
    }

    /**
     * Sends a REJECTED push, then refuses the invite on the stored channel and peer, passing uid 0
     * and reason 0.
     */
    public void refuseCall(int callType) {
        sendPushNotificationToPeer(CallingActionType.REJECTED);
        refuseCall(channelName, contactPhone, 0, 0);
    }

    /**
     * The reason is sent as a small JSON payload; for example, reason 0 produces {"status":0}.
     */
    public void refuseCall(String channel, String peer, int uid, int reason) {
        if(agoraAPI != null) agoraAPI.channelInviteRefuse(channel, peer, uid, "{\"status\":" + reason + "}");
    }

    public int getContactId() {
        return contactId;
    }

    /**
     * Falls back to the literal word Contact when the CallInfo carried no name.
     */
    public String getContactName() {
        return contactName != null ? contactName : "Contact";
    }

    /**
     * Copies the call's fields into this view model and publishes the story id, which starts
     * loading that story and its paragraphs.
     */
    public void setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
        this.channelName = callInfo.getChannelName();
        this.contactPhone = callInfo.getContactPhone();
        this.contactName = callInfo.getContactName();
        this.contactId = callInfo.getContactId();
        this.callType = callInfo.getCallType();
        setPickedStoryId(callInfo.getStoryId());
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    /**
     * Works as a toggle: each call inverts the state, so two calls in a row leave audio as it was.
     */
    public void muteAudio(){
        audioMuted = !audioMuted;
        app.getWorkerThread().getRtcEngine().muteLocalAudioStream(audioMuted);
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }


    /**
     * setValue must be called on the main thread, as LiveData requires.
     */
    public void setPickedStoryId(int storyId) {
        this.storyId.setValue(storyId);
    }

    public LiveData<List<StoryParagraph>> getParagraphsForStory() {
        return paragraphsWithEffects;
    }
    public LiveData<Story> getCurrentStory() {
        return currentStory;
    }


    public void sendChannelMsg(String message) {
        RtcEngine rtcEngine = app.getWorkerThread().getRtcEngine();
        // The stream is created lazily. Because the id starts at 0, the first call creates it. A
        // negative result is logged and the message is dropped, and since the test is <= 0, the
        // next call tries to create the stream again.
        if (mDataStreamId <= 0) {
            mDataStreamId = rtcEngine.createDataStream(true, true);
        }
        if (mDataStreamId < 0) {
            String errorMsg = "Create data stream error happened " + mDataStreamId;
            Log.e(TAG, errorMsg);
            return;
        }
        // Encodes as UTF-8 and falls back to the platform charset only if UTF-8 is reported as
        // unsupported.
        byte[] encodedMsg;
        try {
            encodedMsg = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedMsg = message.getBytes();
        }
        rtcEngine.sendStreamMessage(mDataStreamId, encodedMsg);
    }

    /**
     * Resolves the phone number to a Contact first and saves the history entry only on success; on
     * failure nothing is recorded.
     */
    public void insertCallHistoryInDatabase(final String contactPhone, final long callStartTime, final int callDuration, final String storyName, final int callStatus) {

        contactsRepository.getContact(contactPhone, new ContactsRepository.GetContact(){
            @Override
            public void onSuccess(Contact contact) {
                callHistoryRepository.saveCallHistory(contactPhone, contact, callStartTime, callStatus, storyName, callDuration);
            }

            @Override
            public void onFailure() {
            }
        });

    }

    /**
     * Preset with pitch 123, which setVoiceModulation turns into a factor of 1.23, plus the listed
     * equalizer and reverb values.
     */
    public void setBoyVoice() {
        setVoiceModulation(123, 15, 11,-3, -5,-7, -7, -9, -15, -15, -15,
                0, 91, 44, 4, 2);
    }

    /**
     * Preset with pitch 70, giving a factor of 0.70, and all equalizer bands at zero.
     */
    public void setLowVoice() {
        setVoiceModulation(70, 0, 0,0, 0,0, 0, 0, 0, 0, 0,
                0, 32, 44, 0, 0);
    }

    public void setGirlVoice() {
        setVoiceModulation(145, 10,6, 1, 1,-6, 13,
                7, -14, 13, -13,
                0, 31, 44, -11, -7);
    }

    /**
     * Pitch 100 gives a factor of 1.0 and every other setting is zero; this is the baseline the
     * other presets change.
     */
    public void resetVoiceModulation() {
        setVoiceModulation(100, 0,0, 0,0,0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0, 0);
    }

    /**
     * Applies pitch, ten equalizer bands and five reverb settings to the local voice on the shared
     * RTC engine. pitchModulation is a percentage, each eq_band_n goes to band index n, and the
     * reverb values go to the type indices passed below.
     */
    private void setVoiceModulation(int pitchModulation,
                                    int eq_band_0,
                                    int eq_band_1,
                                    int eq_band_2,
                                    int eq_band_3,
                                    int eq_band_4,
                                    int eq_band_5,
                                    int eq_band_6,
                                    int eq_band_7,
                                    int eq_band_8,
                                    int eq_band_9,
                                    int reverb_dry_level,
                                    int reverb_wet_level,
                                    int reverb_room_size,
                                    int reverb_wet_delay,
                                    int reverb_strength) {
        // Converts percent to a factor with a floor of 0.5: 145 gives 1.45, while 40 gives 0.4 and
        // is raised to 0.5.
        float pitchFactor = pitchModulation * 1.0f / 100;
        rtcEngine.setLocalVoicePitch(pitchFactor > 0.5f ? pitchFactor : 0.5);
        rtcEngine.setLocalVoiceEqualization(0, eq_band_0);
        rtcEngine.setLocalVoiceEqualization(1, eq_band_1);
        rtcEngine.setLocalVoiceEqualization(2, eq_band_2);
        rtcEngine.setLocalVoiceEqualization(3, eq_band_3);
        rtcEngine.setLocalVoiceEqualization(4, eq_band_4);
        rtcEngine.setLocalVoiceEqualization(5, eq_band_5);
        rtcEngine.setLocalVoiceEqualization(6, eq_band_6);
        rtcEngine.setLocalVoiceEqualization(7, eq_band_7);
        rtcEngine.setLocalVoiceEqualization(8, eq_band_8);
        rtcEngine.setLocalVoiceEqualization(9, eq_band_9);
        rtcEngine.setLocalVoiceReverb(2, reverb_dry_level);
        rtcEngine.setLocalVoiceReverb(3, reverb_wet_level);
        rtcEngine.setLocalVoiceReverb(4, reverb_room_size);
        rtcEngine.setLocalVoiceReverb(0, reverb_wet_delay);
        rtcEngine.setLocalVoiceReverb(1, reverb_strength);
    }

    public boolean isCallOut() {
        return isCallOut;
    }

    public void setCallOut(boolean callOut) {
        isCallOut = callOut;
    }


    /**
     * Targets the stored contactPhone, so it depends on setCallInfo having run first.
     */
    public void sendPushNotificationToPeer(CallingActionType actionType) {
        callRepository.sendPushNotificationToPeer(contactPhone, actionType);
    }

    /**
     * Reuses one VideoPreProcessing instance across calls and enables it each time;
     * disablePreProcessing acts only once that instance exists.
     */
    public void initPreProcessing(){
        if(mVideoPreProcessing == null){
            mVideoPreProcessing = new VideoPreProcessing();
        }

        mVideoPreProcessing.enablePreProcessing(true);
    }

    public void disablePreProcessing(){
        if(mVideoPreProcessing != null)
            mVideoPreProcessing.enablePreProcessing(false);

    }

}
