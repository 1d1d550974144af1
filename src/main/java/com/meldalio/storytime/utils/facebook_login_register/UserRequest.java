/*
 * Sends an asynchronous GET to the Graph API /me endpoint for the signed-in user's id, email,
 * names and a 480 by 480 picture, and delivers the result to the supplied callback, such as the
 * one from GetUserCallback.
 */
package com.meldalio.storytime.utils.facebook_login_register;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

public class UserRequest {

    private static final String ME_ENDPOINT = "/me";

    public static void makeUserRequest(GraphRequest.Callback callback) {

        // Create the list of fields we want to request
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,first_name,last_name,picture.width(480).height(480),name");

        // Reads whichever access token is current when the method is called, so the request
        // belongs after a completed login.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        GraphRequest meRequest = new GraphRequest(
                accessToken,
                ME_ENDPOINT,
                parameters,
                HttpMethod.GET,
                callback
        );

        // Execute the request asynchronously
        meRequest.executeAsync();

    }
}
