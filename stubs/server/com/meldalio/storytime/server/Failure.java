// Stand-in backend (stubs/server): an error answer, thrown by a handler and written as JSON.
package com.meldalio.storytime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * An answer other than 200: the status and the JSON object to send.
 */
final class Failure extends RuntimeException {

    final int status;
    final JsonObject body;

    private Failure(int status, JsonObject body) {
        super(body.toString(), null, false, false);
        this.status = status;
        this.body = body;
    }

    /**
     * The generic shape {"error":true,"message"}.
     */
    static Failure of(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("message", message);
        return new Failure(status, body);
    }

    /**
     * The typed shape {"error":type,"message","phone"}; phone is left out when null.
     */
    static Failure typed(int status, String type, String message, String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("error", type);
        body.addProperty("message", message);
        if (phone != null) {
            body.addProperty("phone", phone);
        }
        return new Failure(status, body);
    }

    /**
     * The 422 validation shape {"message":first error,"errors":{field:[..]}}, with no boolean error.
     */
    static Failure validation(Map<String, List<String>> errors) {
        JsonObject fields = new JsonObject();
        String first = null;
        for (Map.Entry<String, List<String>> entry : errors.entrySet()) {
            JsonArray messages = new JsonArray();
            for (String message : entry.getValue()) {
                messages.add(message);
                if (first == null) {
                    first = message;
                }
            }
            fields.add(entry.getKey(), messages);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", first);
        body.add("errors", fields);
        return new Failure(422, body);
    }
}
