/*
 * Stand-in for the Agora signalling SDK's NativeAgoraAPI: the base of AgoraAPIOnlySignal, with
 * the callback class the app registers and the error codes the callbacks report.
 */
package io.agora;

public abstract class NativeAgoraAPI {

    public static final int ECODE_NET_ERROR = 1;
    public static final int ECODE_NOT_LOGGED_IN = 2;
    public static final int ECODE_PEER_OFFLINE = 3;

    /**
     * Signalling events, called on the SDK's own threads. Override the ones you need.
     */
    public static class CallBack {

        public void onLoginSuccess(int uid) {
        }

        public void onLoginFailed(int ecode) {
        }

        public void onLogout(int ecode) {
        }

        /**
         * The status is "1" when the account is online and "0" when it is not.
         */
        public void onQueryUserStatusResult(String name, String status) {
        }

        public void onInviteReceived(String channelID, String account, int uid, String extra) {
        }

        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
        }

        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        }

        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
        }

        public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
        }

        public void onChannelJoined(String channelID) {
        }

        public void onChannelJoinFailed(String channelID, int ecode) {
        }

        /**
         * The members already in the channel when this app joined it.
         */
        public void onChannelUserList(String[] accounts, int[] uids) {
        }

        public void onChannelUserJoined(String account, int uid) {
        }

        public void onChannelUserLeaved(String account, int uid) {
        }

        public void onChannelLeaved(String channelID, int ecode) {
        }

        public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
        }

        public void onError(String name, int ecode, String desc) {
        }
    }
}
