/*
 * Turns incoming OneSignal pushes into local notifications and broadcasts, for logged-in users
 * only. Each call injects the SessionManager, refreshes the localized app name and channel
 * strings, parses the payload's additionalData into NotificationAdditionalData and dispatches on
 * its type. Friend-request pushes change the badge counter kept in SessionManager and post a
 * notification. Call pushes either broadcast a finish intent (ended or rejected) or surface an
 * incoming call. On API 26 and up the shared channel is created before each notify, while older
 * devices post without one. Every path returns true, which tells OneSignal's extender the push was
 * handled so it does not show its default notification.
 */
package com.meldalio.storytime.notifications;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.model.CallingActionType;
import com.meldalio.storytime.api.model.NotificationType;
import com.meldalio.storytime.app.Storytime;
import com.meldalio.storytime.notifications.model.NotificationAdditionalData;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.utils.SessionManager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class BackgroundNotificationService extends NotificationExtenderService {
    private static final String TAG = BackgroundNotificationService.class.getSimpleName();
    /**
     * One channel id serves call and friend-request notifications alike; re-creating a channel
     * with an existing id updates its name and description.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";
    @Inject
    SessionManager sessionManager;
    /**
     * Placeholders only: onNotificationProcessing overwrites all three before any notification is
     * built.
     */
    private String applicationName = "Storytime";
    private String channelName = "Storytime notifications";
    private String channelDescription = "Notifications for Storytime app.";

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        // Must run before sessionManager is read below, since the field is filled by injection and
        // not by a constructor.
        AndroidInjection.inject(this);

        Log.d(TAG, "Notification payload: " + notification.payload.additionalData);

        // Recomputed on every push so that a locale change since the last push is reflected in the
        // channel name and notification text.
        applicationName = getApplicationName(this);
        channelName = getString(R.string.notifications_on_app, applicationName);
        channelDescription = getString(R.string.appname_notifications, applicationName);

        // Parses the whole additionalData JSON; a push without it is read as an empty object.
        NotificationAdditionalData notificationData = new Gson().fromJson(
                notification.payload.additionalData != null ? notification.payload.additionalData.toString() : "{}",
                NotificationAdditionalData.class);

        // We care only for logged in users.
        if (!sessionManager.getUserIsLoggedIn()) {
            // Logged-out users get no badge change, broadcast or notification, yet the push is
            // still reported as handled.
            return true;
        }

        switch (notificationData.getType()) {
            case FRIEND_REQUEST: {
                onNewFriendRequestNotification(notification, notificationData);
                break;
            }
            case FRIEND_REQUEST_ACCEPTED: {
                onFriendRequestAccepted(notification, notificationData);
                break;
            }
            // Every other type is routed by its action field, which covers the call pushes.
            default: {
                CallingActionType actionType = notificationData.getActionType();

                if (actionType == null) {
                    // A push with no recognized action is dropped without any notification.
                    break;
                }

                // Call notifications: ended/rejected calls and incoming calls
                switch (actionType) {
                    // Rejected and ended calls share one handler that tells open screens to close.
                    case REJECTED:
                    case ENDED:
                        onEndCallReceived(notificationData);
                        break;
                    // Any other action value matches no case, so nothing is shown for it.
                    case INCOMING:
                        // We need to show incoming call notifications
                        onNewCallNotification(notification);
                        break;
                }

                break;
            }
        }

        return true;
    }

    /**
     * Sends an app-defined broadcast carrying a finish flag and the parcelled payload; receivers
     * registered for this action decide what to close.
     */
    private void onEndCallReceived(NotificationAdditionalData notificationData) {
        Intent intent = new Intent("com.meldalio.storytime.EXTRA_FINISH");
        intent.putExtra("com.meldalio.storytime.finishActivity", true);
        intent.putExtra("com.meldalio.storytime.notificationExtra", notificationData);
        sendBroadcast(intent);
    }

    /**
     * Lowers the stored friend-request badge by one, then posts the notification. The push id's
     * hash becomes the notification id, so the same push id always maps to the same notification
     * slot.
     */
    private boolean onFriendRequestAccepted(OSNotificationReceivedResult notification, NotificationAdditionalData notificationData) {
        sessionManager.setFriendRequestsBadge(sessionManager.getFriendRequestsBadge() - 1);

        // NotificationChannel exists only from API 26, so older devices take the classic path,
        // which never touches channels.
        if (Build.VERSION.SDK_INT < 26) {
            sendFriendRequestAcceptedClassicNotification(notification.payload.notificationID.hashCode(), notificationData);
            return true;
        }

        sendFriendRequestAcceptedChannelNotification(notification.payload.notificationID.hashCode(), notificationData);

        return true;
    }

    /**
     * Mirror of onFriendRequestAccepted, but it raises the badge by one instead of lowering it.
     */
    private boolean onNewFriendRequestNotification(OSNotificationReceivedResult notification, NotificationAdditionalData notificationData) {
        sessionManager.setFriendRequestsBadge(sessionManager.getFriendRequestsBadge() + 1);

        if (Build.VERSION.SDK_INT < 26) {
            sendNewFriendRequestClassicNotification(notification.payload.notificationID.hashCode(), notificationData);
            return true;
        }

        sendNewFriendRequestChannelNotification(notification.payload.notificationID.hashCode(), notificationData);

        return true;
    }


    /**
     * Below API 26 no notification is posted. HomeActivity is restarted only when
     * Storytime.mainActivityActive is false; if it is already active, nothing happens here. From
     * API 26 a channel notification is posted instead.
     */
    private boolean onNewCallNotification(OSNotificationReceivedResult notification) {
        if (Build.VERSION.SDK_INT < 26) {
            // View visible check needed. For Android < Oreo we need to show an activity (thus the check).
            if (!Storytime.mainActivityActive) {
                // Restart main activity.
                Intent restartIntent = new Intent(getApplicationContext(), HomeActivity.class);
                // NEW_TASK is required to start an activity from a service context, and combined
                // with CLEAR_TASK it discards the existing task so HomeActivity starts fresh.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(restartIntent);
            }

            return true;
        }

        // Notification on Oreo or greater
        sendNewCallChannelNotification(notification.payload.notificationID.hashCode());

        return true;
    }

    /**
     * Tapping the notification opens HomeActivity with the showChatActivity flag set.
     */
    private void sendNewCallChannelNotification(int notificationId) {
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("com.meldalio.storytime.showChatActivity", true);

        // The request code is the current time truncated to an int, so successive pushes get
        // distinct PendingIntents instead of overwriting each other's extras via
        // FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String notificationTitle = applicationName;
        String notificationText = getString(R.string.incoming_call);

        // The channel must exist before notify on API 26 and up, otherwise the notification is not
        // shown.
        setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, channelName, channelDescription);
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(NOTIFICATION_CHANNEL_ID, notificationTitle, notificationText, pendingIntent);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void sendNewFriendRequestChannelNotification(int notificationId, NotificationAdditionalData notificationData) {
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, channelName, channelDescription);
        NotificationCompat.Builder friendRequestNotificationBuilder = getNotificationBuilderForFriendRequest(notificationData);
        notificationManager.notify(notificationId, friendRequestNotificationBuilder.build());
    }

    /**
     * The builder still receives the channel id, but NotificationCompat ignores it below API 26.
     */
    private void sendNewFriendRequestClassicNotification(int notificationId, NotificationAdditionalData notificationData) {
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder friendRequestNotificationBuilder = getNotificationBuilderForFriendRequest(notificationData);
        notificationManager.notify(notificationId, friendRequestNotificationBuilder.build());
    }

    /**
     * The title is fixed. The text starts generic and is replaced by one naming the sender when
     * the parsed type is FRIEND_REQUEST.
     */
    private NotificationCompat.Builder getNotificationBuilderForFriendRequest(NotificationAdditionalData notificationData) {
        String friendRequestTitle = getString(R.string.new_friend_request);
        String friendRequestText = getString(R.string.new_friend_request_on, applicationName);

        if (notificationData.getType() == NotificationType.FRIEND_REQUEST) {
            friendRequestText = getString(R.string.friend_request, notificationData.getSenderName(), applicationName);
        }
        PendingIntent pendingIntent = getPendingIntentForNotification(notificationData, "com.meldalio.storytime.friendRequestFromPush");
        return getNotificationBuilder(NOTIFICATION_CHANNEL_ID, friendRequestTitle, friendRequestText, pendingIntent);
    }

    /**
     * The extra key passed in as from tells HomeActivity which kind of push opened it, and the
     * payload rides along as a Parcelable. The request code uses the same time-based scheme as the
     * call notification.
     */
    private PendingIntent getPendingIntentForNotification(NotificationAdditionalData notificationData, String from) {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra(from, notificationData);

        return PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Only reached when SDK_INT is at least 26. The annotation just silences the lint API-level
     * check.
     */
    @TargetApi(26)
    private void sendFriendRequestAcceptedChannelNotification(int notificationId, NotificationAdditionalData notificationData) {
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        setNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID, channelName, channelDescription);
        NotificationCompat.Builder friendRequestAcceptedNotificationBuilder = getNotificationBuilderForFriendRequestAccepted(notificationData);
        notificationManager.notify(notificationId, friendRequestAcceptedNotificationBuilder.build());
    }

    private void sendFriendRequestAcceptedClassicNotification(int notificationId, NotificationAdditionalData notificationData) {
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder friendRequestAcceptedNotificationBuilder = getNotificationBuilderForFriendRequestAccepted(notificationData);
        notificationManager.notify(notificationId, friendRequestAcceptedNotificationBuilder.build());
    }

    /**
     * Same pattern as the friend-request builder, but the specific text uses the recipient name
     * and applies only when the type is FRIEND_REQUEST_ACCEPTED.
     */
    private NotificationCompat.Builder getNotificationBuilderForFriendRequestAccepted(NotificationAdditionalData notificationData) {
        String notificationTitle = getString(R.string.friend_request_accepted);
        String notificationText = getString(R.string.friend_request_accepted_on, applicationName);
        if (notificationData.getType() == NotificationType.FRIEND_REQUEST_ACCEPTED) {
            notificationText = getString(R.string.friend_accepted_request, notificationData.getRecipientName());
        }
        PendingIntent pendingIntent = getPendingIntentForNotification(notificationData, "com.meldalio.storytime.friendRequestAcceptedFromPush");
        return getNotificationBuilder(NOTIFICATION_CHANNEL_ID, notificationTitle, notificationText, pendingIntent);
    }

    /**
     * A labelRes of 0 means the manifest label was given as a literal string, so nonLocalizedLabel
     * is used. Otherwise the string resource is resolved in the current locale.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    @TargetApi(26)
    private NotificationManager setNotificationChannel(NotificationManager notificationManager, String channelId, String channelName, String channelDescription) {
        // Maximum importance lets the notification make sound and appear as a heads-up alert on
        // API 26 and up.
        int importance = NotificationManager.IMPORTANCE_MAX;

        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.enableLights(true);

        // Sets the notification light color for notifications posted to this channel, if the device supports this feature.
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);
        // Pattern {0, 500} means no initial delay, then vibrate for 500 ms.
        channel.setVibrationPattern(new long[]{0, 500});
        notificationManager.createNotificationChannel(channel);
        // Returns the same manager it was given; callers ignore the result.
        return notificationManager;
    }

    /**
     * Shared by every notification type. Auto-cancel removes the notification when tapped. The
     * vibrate pattern applies on older devices, while from API 26 the channel's settings govern.
     */
    private NotificationCompat.Builder getNotificationBuilder(String channelId, String notificationTitle, String notificationText, PendingIntent pendingIntent) {
        return new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_tab_stories)
                .setContentTitle(notificationTitle) //Set the notification title
                .setContentText(notificationText) //Set the notification message
                .setVibrate(new long[]{0, 500})
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

}
