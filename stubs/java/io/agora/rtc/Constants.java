/*
 * Stand-in for the Agora RTC SDK's Constants: the profiles, roles, qualities, reasons and error
 * codes that the RtcEngine stand-in takes and reports. Methods report an error as its negative.
 */
package io.agora.rtc;

public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    /**
     * Video profiles; a tenth of the value indexes the frame sizes in RtcEngine.
     */
    public static final int VIDEO_PROFILE_120P = 0;
    public static final int VIDEO_PROFILE_180P = 10;
    public static final int VIDEO_PROFILE_240P = 20;
    public static final int VIDEO_PROFILE_360P = 30;
    public static final int VIDEO_PROFILE_480P = 40;
    public static final int VIDEO_PROFILE_720P = 50;

    public static final int QUALITY_UNKNOWN = 0;
    public static final int QUALITY_EXCELLENT = 1;
    public static final int QUALITY_GOOD = 2;
    public static final int QUALITY_POOR = 3;
    public static final int QUALITY_BAD = 4;
    /**
     * This stub has no rating 5, whereas Agora's SDK has QUALITY_VBAD at 5, between bad and down.
     */
    public static final int QUALITY_DOWN = 6;

    public static final int USER_OFFLINE_QUIT = 0;

    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;
    public static final int ERR_REFUSED = 5;
    public static final int ERR_NET_DOWN = 14;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
}
