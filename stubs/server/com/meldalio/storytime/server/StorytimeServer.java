// Stands in for the app's backend API (https://api.example/mobileapp/), which cannot be reached here,
// and relays pushes and call signalling between running apps. JDK HTTP server, state in memory.
package com.meldalio.storytime.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the API under /mobileapp/api/, the stored avatars under /mobileapp/avatars/ and the
 * relays under /mobileapp/relay/ on the loopback address. Options are system properties:
 * storytime.server.appVersion (the latest app version, default 1.2),
 * storytime.server.accessTtl and storytime.server.refreshTtl (token lifetimes in seconds) and
 * storytime.server.maxAvatarBytes (default 10 MB).
 */
public final class StorytimeServer {

    static final String ROOT = "/mobileapp/";

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final Relay relay = new Relay();
    private final Backend backend = new Backend(relay);

    private StorytimeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /**
     * Starts a server on the port; 0 picks a free one.
     */
    public static StorytimeServer start(int port) throws IOException {
        StorytimeServer server = new StorytimeServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS the server sent to the phone (its codes), or null: what its owner would read. */
    public String lastSms(String phone) {
        return backend.lastSms(phone);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Arguments: the port (default 8080) and, optionally, the latest app version to announce.
     */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("storytime.server.appVersion", args[1]);
        }
        StorytimeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Storytime server on http://localhost:" + server.port() + ROOT
                + " (latest app version " + System.getProperty("storytime.server.appVersion", "1.2") + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(ROOT)) {
                throw Failure.of(404, "Everything is under " + ROOT + ".");
            }
            Request request = new Request(exchange, path.substring(ROOT.length()),
                    Backend.maxAvatarBytes() + 1024 * 1024, "localhost:" + port());
            if (request.path.startsWith("avatars/") && request.method.equals("GET")) {
                Backend.Avatar avatar = backend.avatar(request.path.substring("avatars/".length()));
                if (avatar == null) {
                    throw Failure.of(404, "No such avatar.");
                }
                send(exchange, 200, avatar.contentType, avatar.data);
                return;
            }
            answer = request.path.startsWith("relay/") ? relay.handle(request) : backend.handle(request);
        } catch (Failure failure) {
            status = failure.status;
            answer = failure.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Failure.of(500, "Server error: " + e).body;
        }
        send(exchange, status, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
