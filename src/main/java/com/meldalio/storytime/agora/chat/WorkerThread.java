package com.meldalio.storytime.agora.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The thread that owns the RTC engine and the signalling client. Login, engine configuration and
 * joining or leaving a channel are queued on it in the order they are asked for; the engine's
 * events are handed to every handler added with addEventHandler, on the engine's threads.
 */
public class WorkerThread extends Thread {
    private static final String TAG = WorkerThread.class.getSimpleName();

    /**
     * The vendor-issued app id is not part of this source; the SDKs get an empty one.
     */
    private static final String APP_ID = "";

    private static final String NO_TOKEN = "_no_need_token";

    private final Context mContext;
    private final EngineConfig mEngineConfig = new EngineConfig();
    private final List<IRtcEngineEventHandler> mEventHandlers = new CopyOnWriteArrayList<>();
    private final AgoraAPIOnlySignal mAgoraAPI;
    private RtcEngine mRtcEngine;
    private Handler mWorkerHandler;

    public WorkerThread(Context context) {
        super(TAG);
        // The application context is kept so that this long-lived thread holds on to no screen.
        mContext = context.getApplicationContext();
        mAgoraAPI = AgoraAPIOnlySignal.getInstance(mContext, APP_ID);
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is published under the lock and waiters are woken; waitForReady waits on the
        // same monitor.
        synchronized (this) {
            // new Handler() binds to the looper of the thread it is created on, which is why it is
            // created here after prepare().
            mWorkerHandler = new Handler();
            notifyAll();
        }
        // Runs posted tasks one at a time in posting order until the looper quits.
        Looper.loop();
    }

    /**
     * Blocks until the thread's looper runs, so that calls made right after start() are queued.
     */
    public synchronized void waitForReady() {
        while (mWorkerHandler == null) {
            try {
                wait();
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the wait gives up, so the handler may
                // still be null on return.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void post(Runnable task) {
        // A task may be posted before run() has created the handler, so this waits for it first.
        waitForReady();
        mWorkerHandler.post(task);
    }

    /**
     * Creates the engine on first use, set up for a two-way video call.
     */
    public synchronized RtcEngine getRtcEngine() {
        // Synchronized so the engine is created once, whichever thread asks first.
        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(mContext, APP_ID, mEngineEventHandler);
            } catch (Exception e) {
                // mRtcEngine stays null after a failed create, so the next call tries again.
                throw new IllegalStateException("Cannot create the RTC engine", e);
            }
            // The communication profile and video are set only at creation, before any channel is
            // joined.
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            mRtcEngine.enableVideo();
        }
        return mRtcEngine;
    }

    public AgoraAPIOnlySignal getmAgoraAPI() {
        return mAgoraAPI;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public void addEventHandler(IRtcEngineEventHandler handler) {
        mEventHandlers.add(handler);
    }

    public void removeEventHandler(IRtcEngineEventHandler handler) {
        mEventHandlers.remove(handler);
    }

    /**
     * Logs the signalling client in under the given account; the outcome comes to the callback
     * set on the client.
     */
    public void loginNoToken(final String account) {
        post(() -> mAgoraAPI.login(APP_ID, account, NO_TOKEN, 0, ""));
    }

    /**
     * Every caller passes an empty key, which leaves the channel unencrypted.
     */
    public void configEngine(final int videoProfile, final String encryptionKey, final String encryptionMode) {
        // The profile is recorded at once on the caller's thread, but the engine gets it only when
        // the queued task runs.
        mEngineConfig.mVideoProfile = videoProfile;
        post(() -> {
            // A non-empty key is only logged; no encryption is set on the engine.
            if (encryptionKey != null && !encryptionKey.isEmpty()) {
                Log.w(TAG, "Encryption " + encryptionMode + " is not applied");
            }
            getRtcEngine().setVideoProfile(videoProfile, false);
        });
    }

    /**
     * A uid of 0 lets the engine pick one; the chosen uid is kept in the engine config once the
     * join succeeds.
     */
    public void joinChannel(final String channel, final int uid) {
        // Recorded before the join is queued, so the channel is set even if the join later fails.
        mEngineConfig.mChannel = channel;
        post(() -> getRtcEngine().joinChannel(null, channel, "", uid));
    }

    public void leaveChannel(final String channel) {
        // Cleared at once, while the actual leave is still queued behind earlier tasks.
        mEngineConfig.mChannel = null;
        post(() -> {
            Log.d(TAG, "leaveChannel " + channel);
            getRtcEngine().leaveChannel();
        });
    }

    /**
     * Passes each engine event to every added handler; the copy-on-write list lets handlers be
     * added or removed while an event is being delivered.
     */
    private final IRtcEngineEventHandler mEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // The uid is stored before any handler runs, so handlers already see it in the engine
            // config.
            mEngineConfig.mUid = uid;
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onStreamMessage(uid, streamId, data);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onError(int err) {
            // Errors are logged even when no handler is added.
            Log.e(TAG, "RTC engine error " + err);
            for (IRtcEngineEventHandler handler : mEventHandlers) {
                handler.onError(err);
            }
        }
    };
}
