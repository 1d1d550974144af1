/*
 * Stand-in for the network layer of the Agora SDKs (not a class of theirs): carries signalling,
 * channel and data-stream messages between running apps through the server stand-in's relay
 * (<base>relay/..., base from the system property storytime.api.baseUrl). One poll thread per
 * account hands what arrives to every listener of that account, so the signalling and the RTC
 * engine of one app can share an account.
 */
package io.agora;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RelayLink {

    /**
     * Receives what the relay holds for an account, on that account's poll thread.
     */
    public interface Listener {
        void onRelayMessage(JsonObject message);

        /**
         * Round trip of each poll in milliseconds, or -1 when the relay could not be reached.
         */
        default void onRelayReach(long millis) {
        }
    }

    private static final String DEFAULT_BASE_URL = "https://api.example/mobileapp/";
    private static final long POLL_INTERVAL_MS = 300;
    private static final Gson GSON = new Gson();
    private static final Map<String, List<Listener>> LISTENERS = new HashMap<>();
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "agora-relay");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile String signalAccount;

    private RelayLink() {
    }

    /**
     * Runs relay calls and the callbacks that answer them in order on the SDK's own thread.
     */
    public static void run(Runnable task) {
        SENDER.execute(task);
    }

    /**
     * The account the signalling of this app is logged in with, or null.
     */
    public static String signalAccount() {
        return signalAccount;
    }

    static void setSignalAccount(String account) {
        signalAccount = account;
    }

    public static JsonObject get(String path) throws IOException {
        return call("GET", path, null);
    }

    public static JsonObject post(String path, JsonObject body) throws IOException {
        return call("POST", path, body);
    }

    public static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    public static void listen(String account, Listener listener) {
        synchronized (LISTENERS) {
            List<Listener> listeners = LISTENERS.get(account);
            if (listeners == null) {
                List<Listener> created = new CopyOnWriteArrayList<>();
                LISTENERS.put(account, created);
                Thread poller = new Thread(() -> poll(account, created), "agora-poll-" + account);
                poller.setDaemon(true);
                poller.start();
                listeners = created;
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void unlisten(String account, Listener listener) {
        synchronized (LISTENERS) {
            List<Listener> listeners = LISTENERS.get(account);
            if (listeners != null && listeners.remove(listener) && listeners.isEmpty()) {
                LISTENERS.remove(account);
            }
        }
    }

    private static void poll(String account, List<Listener> listeners) {
        while (true) {
            synchronized (LISTENERS) {
                if (LISTENERS.get(account) != listeners) {
                    return;
                }
            }
            long start = System.currentTimeMillis();
            JsonArray messages;
            try {
                messages = get("relay/poll?account=" + encode(account)).getAsJsonArray("messages");
            } catch (IOException | RuntimeException e) {
                messages = null;
            }
            long roundTrip = messages == null ? -1 : System.currentTimeMillis() - start;
            for (Listener listener : listeners) {
                listener.onRelayReach(roundTrip);
            }
            if (messages != null) {
                for (JsonElement message : messages) {
                    for (Listener listener : listeners) {
                        listener.onRelayMessage(message.getAsJsonObject());
                    }
                }
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static JsonObject call(String method, String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + path + ": HTTP " + code);
            }
            try (InputStream in = connection.getInputStream();
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject answer = GSON.fromJson(reader, JsonObject.class);
                return answer != null ? answer : new JsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String baseUrl() {
        String url = System.getProperty("storytime.api.baseUrl");
        if (url == null || url.trim().isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    public static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int integer(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
