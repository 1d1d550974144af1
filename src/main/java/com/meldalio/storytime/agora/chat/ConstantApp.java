package com.meldalio.storytime.agora.chat;

import io.agora.rtc.Constants;

/**
 * Settings shared by the call screens and the session manager.
 */
public class ConstantApp {

    /**
     * Video profiles from the smallest to the largest; the session manager stores an index into
     * this array and defaults to 5, the 720p profile that matches the camera's capture size.
     */
    public static final int[] VIDEO_PROFILES = new int[]{
            Constants.VIDEO_PROFILE_120P,
            Constants.VIDEO_PROFILE_180P,
            Constants.VIDEO_PROFILE_240P,
            Constants.VIDEO_PROFILE_360P,
            Constants.VIDEO_PROFILE_480P,
            Constants.VIDEO_PROFILE_720P
    };
}
