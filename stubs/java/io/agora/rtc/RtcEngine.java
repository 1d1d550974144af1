/*
 * Stand-in for the Agora RTC SDK's RtcEngine: no sound or picture is captured or sent. Joining
 * and leaving a channel, who is in it, each user's video start and the data-stream messages go
 * between running apps through the server stand-in's relay (io.agora.RelayLink); video views are
 * plain placeholder views, and the audio and voice settings are only kept. The relay account is
 * the one the signalling of this app is logged in with, else joinChannel's optionalInfo, else the
 * uid. Calls return at once; the events come on the engine's own threads.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.agora.RelayLink;
import io.agora.rtc.video.VideoCanvas;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RtcEngine implements RelayLink.Listener {

    private static final String RELAY_CHANNEL_PREFIX = "rtc:";
    private static final int[][] VIDEO_SIZES = {
            {160, 120}, {320, 180}, {320, 240}, {640, 360}, {640, 480}, {1280, 720}};

    private static RtcEngine engine;

    private final Object lock = new Object();
    private final IRtcEngineEventHandler handler;
    private final Set<Integer> remoteVideoStarted = ConcurrentHashMap.newKeySet();
    private final Map<Integer, VideoCanvas> remoteCanvases = new ConcurrentHashMap<>();
    private VideoCanvas localCanvas;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private volatile boolean videoEnabled;
    private boolean previewing;
    private int videoWidth = 640;
    private int videoHeight = 360;
    private boolean localAudioMuted;
    private double localVoicePitch = 1.0;
    private final int[] localVoiceEqualization = new int[10];
    private final int[] localVoiceReverb = new int[5];
    private int lastStreamId;
    private int networkQuality;

    private volatile String account;
    private volatile String channel;
    private volatile boolean joined;
    private volatile int uid;
    private volatile long joinTime;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * One engine per app; the app id is not checked. Later calls with the same handler return the
     * same engine until destroy; another handler (a new app in the same process) gets a new one.
     */
    public static synchronized RtcEngine create(Context context, String appId,
                                                IRtcEngineEventHandler handler) throws Exception {
        if (engine == null || engine.handler != handler) {
            if (engine != null) {
                engine.leaveChannel();
            }
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) {
            engine.leaveChannel();
            engine = null;
        }
    }

    /**
     * A placeholder view: no video is drawn.
     */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        // The role is only kept: an audience here still announces its video, unlike Agora's SDK,
        // where an audience in live broadcasting publishes no video.
        clientRole = role;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        announceVideo();
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        int index = profile / 10;
        if (profile < 0 || index >= VIDEO_SIZES.length) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        videoWidth = VIDEO_SIZES[index][swapWidthAndHeight ? 1 : 0];
        videoHeight = VIDEO_SIZES[index][swapWidthAndHeight ? 0 : 1];
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteCanvases.put(remote.uid, remote);
        return 0;
    }

    public int startPreview() {
        // No camera is opened, unlike Agora's SDK, whose preview shows the camera in the local
        // canvas.
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /**
     * The pitch is a factor from 0.5 to 2.0.
     */
    public int setLocalVoicePitch(double pitch) {
        if (pitch < 0.5 || pitch > 2.0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        localVoicePitch = pitch;
        return 0;
    }

    /**
     * Bands 0 to 9, gains in dB.
     */
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        if (bandFrequency < 0 || bandFrequency >= localVoiceEqualization.length) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        localVoiceEqualization[bandFrequency] = bandGain;
        return 0;
    }

    /**
     * Keys 0 to 4: wet delay, strength, dry level, wet level, room size.
     */
    public int setLocalVoiceReverb(int reverbKey, int value) {
        if (reverbKey < 0 || reverbKey >= localVoiceReverb.length) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        localVoiceReverb[reverbKey] = value;
        return 0;
    }

    /**
     * Joins through the relay, then reports onJoinChannelSuccess with the relay's uid for the
     * account and onUserJoined for each member already there. The token is not checked.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channel != null) {
            return -Constants.ERR_REFUSED;
        }
        String signalAccount = RelayLink.signalAccount();
        String joining = RELAY_CHANNEL_PREFIX + channelName;
        String as = signalAccount != null ? signalAccount
                : optionalInfo != null && !optionalInfo.isEmpty() ? optionalInfo
                : uid != 0 ? String.valueOf(uid) : UUID.randomUUID().toString();
        account = as;
        channel = joining;
        joinTime = System.currentTimeMillis();
        networkQuality = Constants.QUALITY_UNKNOWN;
        RelayLink.listen(as, this);
        RelayLink.run(() -> join(as, joining, channelName));
        return 0;
    }

    public int leaveChannel() {
        String left = channel;
        String as = account;
        if (left == null) {
            return 0;
        }
        // No leave event follows, while Agora's SDK reports onLeaveChannel.
        channel = null;
        joined = false;
        RelayLink.unlisten(as, this);
        remoteVideoStarted.clear();
        remoteCanvases.clear();
        RelayLink.run(() -> {
            try {
                RelayLink.post("relay/leave", body(as, left));
            } catch (IOException e) {
                handler.onError(Constants.ERR_NET_DOWN);
            }
        });
        return 0;
    }

    /**
     * Stream ids start at 1; outside a channel the answer is -ERR_NOT_READY.
     */
    public synchronized int createDataStream(boolean reliable, boolean ordered) {
        if (channel == null) {
            return -Constants.ERR_NOT_READY;
        }
        // Reliable and ordered are ignored and there is no cap, unlike Agora's SDK, which allows a
        // user at most five data streams.
        return ++lastStreamId;
    }

    public synchronized int sendStreamMessage(int streamId, byte[] message) {
        String current = channel;
        if (current == null) {
            return -Constants.ERR_NOT_READY;
        }
        if (streamId <= 0 || streamId > lastStreamId) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        // There is no size check, unlike Agora's SDK, which limits a message to 1 KB.
        String data = Base64.getEncoder().encodeToString(message);
        RelayLink.run(() -> {
            if (!current.equals(channel)) {
                return;
            }
            JsonObject body = body(account, current);
            body.addProperty("type", "stream");
            body.addProperty("uid", uid);
            body.addProperty("stream", streamId);
            body.addProperty("data", data);
            try {
                RelayLink.post("relay/channel", body);
            } catch (IOException e) {
                handler.onError(Constants.ERR_NET_DOWN);
            }
        });
        return 0;
    }

    @Override
    public void onRelayMessage(JsonObject message) {
        synchronized (lock) {
            String current = channel;
            if (current == null || !current.equals(RelayLink.string(message, "channel"))) {
                return;
            }
            String type = RelayLink.string(message, "type");
            int from = RelayLink.integer(message, "uid");
            if ("channel_joined".equals(type)) {
                handler.onUserJoined(from, elapsed());
                announceVideo();
            } else if ("channel_left".equals(type)) {
                remoteVideoStarted.remove(from);
                remoteCanvases.remove(from);
                handler.onUserOffline(from, Constants.USER_OFFLINE_QUIT);
            } else if ("stream".equals(type)) {
                byte[] data = Base64.getDecoder().decode(RelayLink.string(message, "data"));
                handler.onStreamMessage(from, RelayLink.integer(message, "stream"), data);
            } else if ("video".equals(type) && remoteVideoStarted.add(from)) {
                handler.onFirstRemoteVideoDecoded(from, RelayLink.integer(message, "width"),
                        RelayLink.integer(message, "height"), elapsed());
            }
        }
    }

    /**
     * Rates each relay round trip while in a channel and reports the rating when it changes.
     */
    @Override
    public void onRelayReach(long millis) {
        if (!joined) {
            return;
        }
        int quality = millis < 0 ? Constants.QUALITY_DOWN
                : millis < 200 ? Constants.QUALITY_EXCELLENT
                : millis < 600 ? Constants.QUALITY_GOOD
                : millis < 1500 ? Constants.QUALITY_POOR
                : Constants.QUALITY_BAD;
        if (quality != networkQuality) {
            networkQuality = quality;
            handler.onNetworkQuality(0, quality, quality);
        }
    }

    private void join(String as, String joining, String channelName) {
        synchronized (lock) {
            if (!joining.equals(channel)) {
                return;
            }
            JsonObject answer;
            try {
                answer = RelayLink.post("relay/join", body(as, joining));
            } catch (IOException e) {
                if (joining.equals(channel)) {
                    channel = null;
                    RelayLink.unlisten(as, this);
                    handler.onError(Constants.ERR_JOIN_CHANNEL_REJECTED);
                }
                return;
            }
            if (!joining.equals(channel)) {
                return;
            }
            // A nonzero uid passed to joinChannel is never used here; Agora's SDK would keep it,
            // while this stub always takes the relay's.
            uid = RelayLink.integer(answer, "uid");
            joined = true;
            handler.onJoinChannelSuccess(channelName, uid, elapsed());
            for (JsonElement member : answer.getAsJsonArray("members")) {
                handler.onUserJoined(RelayLink.integer(member.getAsJsonObject(), "uid"), elapsed());
            }
            announceVideo();
        }
    }

    /**
     * Tells the channel this user's video has started; each member reports the first one it gets
     * from a user as that user's first video frame.
     */
    private void announceVideo() {
        RelayLink.run(() -> {
            String current = channel;
            if (!videoEnabled || !joined || current == null) {
                return;
            }
            JsonObject body = body(account, current);
            body.addProperty("type", "video");
            body.addProperty("uid", uid);
            body.addProperty("width", videoWidth);
            body.addProperty("height", videoHeight);
            try {
                RelayLink.post("relay/channel", body);
            } catch (IOException e) {
                handler.onError(Constants.ERR_NET_DOWN);
            }
        });
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinTime);
    }

    private static JsonObject body(String account, String channel) {
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("from", account);
        body.addProperty("channel", channel);
        return body;
    }
}
