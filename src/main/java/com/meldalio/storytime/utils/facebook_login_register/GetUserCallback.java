/*
 * Turns the Graph API response for the current user into a FacebookUser and passes it to the
 * listener given at construction. The constructor builds a single GraphRequest.Callback, which
 * getCallback exposes so it can be handed to a request. When the request completes, the callback
 * parses the JSON and calls onCompletedFacebookResponse with the result, except when the response
 * carries no JSON object at all.
 */
package com.meldalio.storytime.utils.facebook_login_register;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.meldalio.storytime.model.user.FacebookUser;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserCallback {

    private static final String LOG_TAG = GetUserCallback.class.getSimpleName();
    private IGetUserResponse getUserResponse;
    private GraphRequest.Callback callback;

    public interface IGetUserResponse {
        void onCompletedFacebookResponse(FacebookUser user);
    }

    public GetUserCallback(IGetUserResponse getUserResponse) {
        this.getUserResponse = getUserResponse;

        callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                    FacebookUser user = null;
                    JSONObject json;
                    try {
                        json = response.getJSONObject();
                        // A missing JSON body returns here without notifying the listener, so a
                        // caller waiting on the listener hears nothing in that case.
                        if (json == null){
                            Log.d(LOG_TAG, "Facebook profile retrieving failed");
                            return;
                        }

                        user = jsonToUser(json);
                    } catch (JSONException e) {
                        Log.d(LOG_TAG, "Facebook profile retrieving failed - JSON parsing: ", e);
                    }

                    // Reached after either a successful parse or a parsing failure; after a
                    // failure the listener receives null, so it must handle a null user.
                    GetUserCallback.this.getUserResponse.onCompletedFacebookResponse(user);
                            }
        };
    }

    /**
     * The keys id, name, first_name, last_name and picture.data.url are required, and getString or
     * getJSONObject throws JSONException if any is missing; only email is optional and stays null
     * when absent.
     */
    private FacebookUser jsonToUser(JSONObject jsonUser) throws JSONException {
        String id = jsonUser.getString("id");
        String name = jsonUser.getString("name");
        String first_name = jsonUser.getString("first_name");
        String last_name = jsonUser.getString("last_name");

        String email = null;
        if (jsonUser.has("email"))
            email = jsonUser.getString("email");

        String picture_link = jsonUser.getJSONObject("picture").getJSONObject("data").getString("url");

        return new FacebookUser(id, email, first_name, last_name, picture_link);
    }

    public GraphRequest.Callback getCallback() {
        return callback;
    }
}
