/*
 * Stand-in for the Agora RTC SDK's IRtcEngineEventHandler: the engine events, called on the
 * engine's own threads. Override the ones you need.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /**
     * The reason is Constants.USER_OFFLINE_QUIT when the user left the channel.
     */
    public void onUserOffline(int uid, int reason) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    /**
     * Uid 0 is this app; the qualities are the Constants.QUALITY_* values.
     */
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onError(int err) {
    }
}
