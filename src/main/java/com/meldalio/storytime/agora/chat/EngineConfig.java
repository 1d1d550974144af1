package com.meldalio.storytime.agora.chat;

/**
 * What the worker thread last set on the RTC engine: the video profile, the uid the engine gave
 * this user and the channel the engine is in (null outside a call).
 */
public class EngineConfig {

    public int mVideoProfile;

    /**
     * Volatile because engine callbacks and the join and leave calls write these fields while
     * other threads read them.
     */
    public volatile int mUid;

    public volatile String mChannel;
}
