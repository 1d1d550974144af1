/*
 * Stand-in for the Facebook SDK's GraphRequest. Only GET "/me" is served: it answers, on the main
 * thread, with the id, name, first and last name and picture URL of the identity the access
 * token was issued for, limited to the requested "fields". Anything else fails with no JSON.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GraphRequest {

    private static final String TAG = "GraphRequest";

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            Log.d(TAG, graphPath + " -> " + response);
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null || accessToken.isExpired()) {
            return new GraphResponse(null, "An active access token must be used");
        }
        // Only a GET of "/me" is answered, and the answer is built from the token's own fields
        // with no network call. The Facebook SDK instead sends any Graph request over HTTP to the
        // Graph API.
        if (httpMethod != HttpMethod.GET || !"/me".equals(graphPath)) {
            return new GraphResponse(null, "Unsupported request: " + httpMethod + " " + graphPath);
        }
        try {
            String name = accessToken.name;
            int space = name.indexOf(' ');
            JSONObject me = new JSONObject()
                    .put("id", accessToken.getUserId())
                    .put("name", name)
                    .put("first_name", space < 0 ? name : name.substring(0, space))
                    .put("last_name", space < 0 ? "" : name.substring(space + 1).trim())
                    .put("picture", new JSONObject().put("data", new JSONObject().put("url", accessToken.pictureUrl)));
            String fields = parameters.getString("fields");
            if (fields != null) {
                Set<String> wanted = new HashSet<>();
                for (String field : fields.split(",")) {
                    wanted.add(field.trim().split("\\.")[0]);
                }
                for (Iterator<String> keys = me.keys(); keys.hasNext(); ) {
                    if (!wanted.contains(keys.next())) {
                        keys.remove();
                    }
                }
            }
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
