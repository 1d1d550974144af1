/*
 * Stand-in for the Agora signalling SDK (AgoraAPIOnlySignal): login, peer status, call invites,
 * channels and channel messages between running apps, carried by the server stand-in's relay.
 * Accounts are the strings the app logs in with; the relay gives each a uid. Calls return at once;
 * the callbacks come on the SDK's own threads.
 */
package io.agora;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraAPIOnlySignal extends NativeAgoraAPI implements RelayLink.Listener {

    private static AgoraAPIOnlySignal instance;

    private final Set<String> channels = ConcurrentHashMap.newKeySet();
    private volatile CallBack callBack = new CallBack();
    private volatile String account;
    private volatile int uid;

    private AgoraAPIOnlySignal() {
    }

    /**
     * One instance per app; the app id is not checked.
     */
    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AgoraAPIOnlySignal();
        }
        return instance;
    }

    public void callbackSet(CallBack callBack) {
        this.callBack = callBack != null ? callBack : new CallBack();
    }

    /**
     * Marks the account online on the relay. The app id, token, uid and device id are not
     * checked: the relay gives the uid reported to onLoginSuccess.
     */
    public void login(String appId, String account, String token, int uid, String deviceID) {
        RelayLink.run(() -> {
            if (this.account != null) {
                RelayLink.unlisten(this.account, this);
                RelayLink.setSignalAccount(null);
                channels.clear();
            }
            this.account = null;
            try {
                this.uid = RelayLink.integer(RelayLink.post("relay/login", body(account)), "uid");
            } catch (IOException e) {
                callBack.onLoginFailed(ECODE_NET_ERROR);
                return;
            }
            this.account = account;
            RelayLink.setSignalAccount(account);
            RelayLink.listen(account, this);
            callBack.onLoginSuccess(this.uid);
        });
    }

    public void logout() {
        RelayLink.run(() -> {
            String current = account;
            if (current == null) {
                return;
            }
            account = null;
            channels.clear();
            RelayLink.unlisten(current, this);
            RelayLink.setSignalAccount(null);
            int ecode = 0;
            try {
                RelayLink.post("relay/logout", body(current));
            } catch (IOException e) {
                ecode = ECODE_NET_ERROR;
            }
            callBack.onLogout(ecode);
        });
    }

    public void queryUserStatus(String name) {
        RelayLink.run(() -> {
            try {
                boolean online = isOnline(name);
                callBack.onQueryUserStatusResult(name, online ? "1" : "0");
            } catch (IOException e) {
                callBack.onError("queryUserStatus", ECODE_NET_ERROR, e.getMessage());
            }
        });
    }

    /**
     * Invites the account into the channel; fails with ECODE_PEER_OFFLINE when it is not logged
     * in.
     */
    public void channelInviteUser2(String channelID, String peer, String extra) {
        RelayLink.run(() -> {
            if (account == null) {
                callBack.onInviteFailed(channelID, peer, 0, ECODE_NOT_LOGGED_IN, extra);
                return;
            }
            try {
                if (!isOnline(peer)) {
                    callBack.onInviteFailed(channelID, peer, 0, ECODE_PEER_OFFLINE, extra);
                    return;
                }
                RelayLink.post("relay/send", message("invite", channelID, peer, extra));
            } catch (IOException e) {
                callBack.onInviteFailed(channelID, peer, 0, ECODE_NET_ERROR, extra);
            }
        });
    }

    public void channelInviteAccept(String channelID, String peer, int uid, String extra) {
        sendToPeer("channelInviteAccept", "invite_accept", channelID, peer, extra);
    }

    public void channelInviteRefuse(String channelID, String peer, int uid, String extra) {
        sendToPeer("channelInviteRefuse", "invite_refuse", channelID, peer, extra);
    }

    public void channelInviteEnd(String channelID, String peer, int uid) {
        sendToPeer("channelInviteEnd", "invite_end", channelID, peer, null);
    }

    public void channelJoin(String channelID) {
        RelayLink.run(() -> {
            if (account == null) {
                callBack.onChannelJoinFailed(channelID, ECODE_NOT_LOGGED_IN);
                return;
            }
            JsonObject body = body(account);
            body.addProperty("channel", channelID);
            channels.add(channelID);
            JsonArray members;
            try {
                members = RelayLink.post("relay/join", body).getAsJsonArray("members");
            } catch (IOException | RuntimeException e) {
                channels.remove(channelID);
                callBack.onChannelJoinFailed(channelID, ECODE_NET_ERROR);
                return;
            }
            String[] accounts = new String[members.size()];
            int[] uids = new int[members.size()];
            for (int i = 0; i < accounts.length; i++) {
                JsonObject member = members.get(i).getAsJsonObject();
                accounts[i] = RelayLink.string(member, "account");
                uids[i] = RelayLink.integer(member, "uid");
            }
            callBack.onChannelJoined(channelID);
            callBack.onChannelUserList(accounts, uids);
        });
    }

    public void channelLeave(String channelID) {
        RelayLink.run(() -> {
            String current = account;
            if (current == null || !channels.remove(channelID)) {
                return;
            }
            JsonObject body = body(current);
            body.addProperty("channel", channelID);
            int ecode = 0;
            try {
                RelayLink.post("relay/leave", body);
            } catch (IOException e) {
                ecode = ECODE_NET_ERROR;
            }
            callBack.onChannelLeaved(channelID, ecode);
        });
    }

    /**
     * Unlike the Agora SDK, which reports onMessageSendSuccess or onMessageSendError for the
     * message id, a successful send goes unreported here and a failed one comes through onError
     * with the message id as its description.
     */
    public void messageChannelSend(String channelID, String msg, String msgID) {
        RelayLink.run(() -> {
            if (account == null) {
                callBack.onError("messageChannelSend", ECODE_NOT_LOGGED_IN, msgID);
                return;
            }
            JsonObject body = message("message", channelID, null, null);
            body.addProperty("msg", msg);
            try {
                RelayLink.post("relay/channel", body);
            } catch (IOException e) {
                callBack.onError("messageChannelSend", ECODE_NET_ERROR, msgID);
            }
        });
    }

    @Override
    public void onRelayMessage(JsonObject message) {
        String type = RelayLink.string(message, "type");
        String channel = RelayLink.string(message, "channel");
        String from = RelayLink.string(message, "from");
        int fromUid = RelayLink.integer(message, "uid");
        String extra = RelayLink.string(message, "extra");
        CallBack callBack = this.callBack;
        if ("invite".equals(type)) {
            callBack.onInviteReceived(channel, from, fromUid, extra);
        } else if ("invite_accept".equals(type)) {
            callBack.onInviteAcceptedByPeer(channel, from, fromUid, extra);
        } else if ("invite_refuse".equals(type)) {
            callBack.onInviteRefusedByPeer(channel, from, fromUid, extra);
        } else if ("invite_end".equals(type)) {
            callBack.onInviteEndByPeer(channel, from, fromUid, extra);
        } else if (channel == null || !channels.contains(channel)) {
            return;
        } else if ("channel_joined".equals(type)) {
            callBack.onChannelUserJoined(from, fromUid);
        } else if ("channel_left".equals(type)) {
            callBack.onChannelUserLeaved(from, fromUid);
        } else if ("message".equals(type)) {
            callBack.onMessageChannelReceive(channel, from, fromUid, RelayLink.string(message, "msg"));
        }
    }

    private void sendToPeer(String name, String type, String channelID, String peer, String extra) {
        RelayLink.run(() -> {
            if (account == null) {
                callBack.onError(name, ECODE_NOT_LOGGED_IN, "not logged in");
                return;
            }
            try {
                RelayLink.post("relay/send", message(type, channelID, peer, extra));
            } catch (IOException e) {
                callBack.onError(name, ECODE_NET_ERROR, e.getMessage());
            }
        });
    }

    private JsonObject message(String type, String channelID, String peer, String extra) {
        JsonObject message = new JsonObject();
        message.addProperty("from", account);
        message.addProperty("to", peer);
        message.addProperty("type", type);
        message.addProperty("channel", channelID);
        message.addProperty("uid", uid);
        message.addProperty("extra", extra);
        return message;
    }

    private static boolean isOnline(String name) throws IOException {
        JsonObject status = RelayLink.get("relay/status?account=" + RelayLink.encode(name));
        return status.has("online") && status.get("online").getAsBoolean();
    }

    private static JsonObject body(String account) {
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        return body;
    }
}
