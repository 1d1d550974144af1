// Stand-in backend (stubs/server): relays OneSignal pushes and Agora signalling between running apps.
package com.meldalio.storytime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The relay endpoints under relay/: a push queue per OneSignal player id, and per signalling
 * account an online flag, a uid, a message queue and the channels it is in. Polling empties a queue.
 */
final class Relay {

    private final Map<String, List<JsonObject>> pushes = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, Integer> uids = new HashMap<>();
    private final Set<String> online = new HashSet<>();
    private final Map<String, Set<String>> channels = new HashMap<>();

    /**
     * Queues a push for a player id and prints it.
     */
    synchronized void push(String playerId, String title, String body, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("id", UUID.randomUUID().toString());
        push.addProperty("title", title);
        push.addProperty("body", body);
        push.add("data", data);
        pushes.computeIfAbsent(playerId, k -> new ArrayList<>()).add(push);
        System.out.println("PUSH to " + playerId + ": " + push);
    }

    synchronized JsonObject handle(Request request) {
        String name = request.path.substring("relay/".length());
        boolean get = name.equals("push") || name.equals("status") || name.equals("poll");
        if (!request.method.equals(get ? "GET" : "POST")) {
            throw Failure.of(405, "Use " + (get ? "GET" : "POST") + " for relay/" + name + ".");
        }
        JsonObject in = get ? new JsonObject() : request.json();
        JsonObject out = new JsonObject();
        switch (name) {
            case "push":
                out.add("pushes", drain(pushes, required(request.query.get("player_id"), "player_id")));
                return out;
            case "poll":
                out.add("messages", drain(messages, required(request.query.get("account"), "account")));
                return out;
            case "status": {
                String account = required(request.query.get("account"), "account");
                out.addProperty("account", account);
                out.addProperty("online", online.contains(account));
                return out;
            }
            case "login": {
                String account = required(Request.text(in, "account"), "account");
                online.add(account);
                out.addProperty("account", account);
                out.addProperty("uid", uid(account));
                return out;
            }
            case "logout": {
                String account = required(Request.text(in, "account"), "account");
                online.remove(account);
                for (Set<String> members : channels.values()) {
                    members.remove(account);
                }
                channels.values().removeIf(Set::isEmpty);
                return out;
            }
            case "send":
                required(Request.text(in, "from"), "from");
                enqueue(required(Request.text(in, "to"), "to"), in);
                return out;
            case "join":
                return join(required(Request.text(in, "account"), "account"), required(Request.text(in, "channel"), "channel"));
            case "leave": {
                String account = required(Request.text(in, "account"), "account");
                String channel = required(Request.text(in, "channel"), "channel");
                Set<String> members = channels.get(channel);
                if (members != null && members.remove(account)) {
                    for (String member : members) {
                        enqueue(member, event("channel_left", channel, account));
                    }
                    if (members.isEmpty()) {
                        channels.remove(channel);
                    }
                }
                return out;
            }
            case "channel": {
                String from = required(Request.text(in, "from"), "from");
                for (String member : channels.getOrDefault(required(Request.text(in, "channel"), "channel"), new HashSet<>())) {
                    if (!member.equals(from)) {
                        enqueue(member, in);
                    }
                }
                return out;
            }
            default:
                throw Failure.of(404, "No relay endpoint " + name + ".");
        }
    }

    private JsonObject join(String account, String channel) {
        Set<String> members = channels.computeIfAbsent(channel, k -> new LinkedHashSet<>());
        JsonArray others = new JsonArray();
        for (String member : members) {
            if (!member.equals(account)) {
                JsonObject other = new JsonObject();
                other.addProperty("account", member);
                other.addProperty("uid", uid(member));
                others.add(other);
                enqueue(member, event("channel_joined", channel, account));
            }
        }
        members.add(account);
        JsonObject out = new JsonObject();
        out.addProperty("channel", channel);
        out.addProperty("uid", uid(account));
        out.add("members", others);
        return out;
    }

    private JsonObject event(String type, String channel, String account) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("channel", channel);
        event.addProperty("from", account);
        event.addProperty("uid", uid(account));
        return event;
    }

    private int uid(String account) {
        return uids.computeIfAbsent(account, k -> uids.size() + 1);
    }

    private void enqueue(String account, JsonObject message) {
        messages.computeIfAbsent(account, k -> new ArrayList<>()).add(message);
    }

    private static JsonArray drain(Map<String, List<JsonObject>> queues, String key) {
        JsonArray items = new JsonArray();
        List<JsonObject> queue = queues.remove(key);
        if (queue != null) {
            for (JsonObject item : queue) {
                items.add(item);
            }
        }
        return items;
    }

    private static String required(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw Failure.of(400, "The " + name + " field is required.");
        }
        return value;
    }
}
