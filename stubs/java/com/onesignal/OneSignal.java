/*
 * Stand-in for the OneSignal push SDK: the player id is a random UUID made once and kept in the
 * app's preferences; after init a daemon thread polls the pushes the server stand-in queues for
 * it (<base>relay/push, base from the system property storytime.api.baseUrl) and starts the app's
 * NotificationExtenderService from the manifest (intent action com.onesignal.NotificationExtender)
 * with each, as the real SDK would. Without such a service the push is shown as it is.
 */
package com.onesignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class OneSignal {

    private static final String EXTENDER_ACTION = "com.onesignal.NotificationExtender";
    private static final String TAG = "OneSignal";
    private static final String DEFAULT_BASE_URL = "https://api.example/mobileapp/";
    private static final long POLL_INTERVAL_MS = 1000;

    private static Context appContext;
    private static volatile String userId;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * The player id is null until init.
     */
    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(userId));
    }

    /**
     * Only init is offered here; the real Builder's handler and option setters are absent, so
     * chained calls to them will not compile against this class.
     */
    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void init() {
            OneSignal.init(context);
        }
    }

    /**
     * Unlike OneSignal, which reads its app id from the manifest and gets the player id from its
     * server after registering, this needs no app id and makes the player id on the device at
     * once, so getPermissionSubscriptionState reports it right after init.
     */
    private static synchronized void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        SharedPreferences preferences = appContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String playerId = preferences.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            preferences.edit().putString("player_id", playerId).apply();
        }
        userId = playerId;
        Thread poller = new Thread(OneSignal::pollPushes, "onesignal-push");
        poller.setDaemon(true);
        poller.start();
    }

    private static void pollPushes() {
        Handler main = new Handler(Looper.getMainLooper());
        boolean failing = false;
        while (true) {
            try {
                JSONArray pushes = new JSONObject(get("relay/push?player_id="
                        + URLEncoder.encode(userId, "UTF-8"))).getJSONArray("pushes");
                for (int i = 0; i < pushes.length(); i++) {
                    String push = pushes.getJSONObject(i).toString();
                    main.post(() -> deliver(push));
                }
                failing = false;
            } catch (IOException | JSONException e) {
                if (!failing) {
                    Log.w(TAG, "Push poll failed: " + e.getMessage());
                }
                failing = true;
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void deliver(String push) {
        Intent intent = new Intent(EXTENDER_ACTION).setPackage(appContext.getPackageName());
        List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            try {
                NotificationExtenderService.display(appContext, new OSNotificationPayload(new JSONObject(push)));
            } catch (JSONException e) {
                Log.w(TAG, "Bad push: " + push);
            }
            return;
        }
        ServiceInfo service = services.get(0).serviceInfo;
        intent.setClassName(service.packageName, service.name);
        intent.putExtra(NotificationExtenderService.EXTRA_PUSH, push);
        appContext.startService(intent);
    }

    private static String get(String path) throws IOException {
        String base = System.getProperty("storytime.api.baseUrl");
        base = base == null || base.trim().isEmpty() ? DEFAULT_BASE_URL : base.trim();
        HttpURLConnection connection = (HttpURLConnection) new URL(
                (base.endsWith("/") ? base : base + "/") + path).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("GET " + path + ": HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
