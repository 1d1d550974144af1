/*
 * Stand-in for OneSignal's NotificationExtenderService: the OneSignal stand-in starts the app's
 * subclass with each relayed push; this base hands it to onNotificationProcessing and, when that
 * returns false, shows the push as a plain notification that opens the app.
 */
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike OneSignal's class, which is a JobIntentService, this is a plain started Service that
 * stops after each push; an unhandled push shows only a title, body, app icon and a tap that opens
 * the app, without the buttons, images, sounds or grouping the real SDK applies from a payload.
 */
public abstract class NotificationExtenderService extends Service {

    static final String EXTRA_PUSH = "com.onesignal.push";
    private static final String CHANNEL_ID = "onesignal_default";

    /**
     * Returns true when the push is handled and OneSignal should show nothing.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String push = intent != null ? intent.getStringExtra(EXTRA_PUSH) : null;
        if (push != null) {
            try {
                OSNotificationReceivedResult result =
                        new OSNotificationReceivedResult(new OSNotificationPayload(new JSONObject(push)));
                if (!onNotificationProcessing(result)) {
                    display(this, result.payload);
                }
            } catch (JSONException e) {
                Log.w("OneSignal", "Bad push: " + push);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * An empty title shows the app's name.
     */
    static void display(Context context, OSNotificationPayload payload) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        CharSequence title = payload.title.isEmpty()
                ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : payload.title;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(payload.body)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        }
        manager.notify(payload.notificationID.hashCode(), builder.build());
    }
}
