/*
 * Stand-in for the Facebook SDK's LoginManager, a sign-in service. A login signs in the identity
 * set in system properties (see AccessToken): the result goes, on the main thread, through the
 * CallbackManager registered with registerCallback to its FacebookCallback, as an activity result
 * would. With storytime.facebook.cancel=true the user cancels; with no identity set the login
 * fails with a FacebookException; while a token of another identity is held it fails with a
 * FacebookAuthorizationException.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    private static final String TAG = "LoginManager";
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "com.facebook.login.token";
    private static final String EXTRA_ERROR = "com.facebook.login.error";
    private static final String EXTRA_AUTHORIZATION_ERROR = "com.facebook.login.authorizationError";

    private static LoginManager instance;

    private CallbackManager callbackManager;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (data.hasExtra(EXTRA_ERROR)) {
                String message = data.getStringExtra(EXTRA_ERROR);
                callback.onError(data.getBooleanExtra(EXTRA_AUTHORIZATION_ERROR, false)
                        ? new FacebookAuthorizationException(message) : new FacebookException(message));
            } else {
                AccessToken token = (AccessToken) data.getSerializableExtra(EXTRA_TOKEN);
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are only logged and no login activity is started; the result is posted
        // straight to the registered CallbackManager.
        Log.d(TAG, "Login asked for " + permissions);
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        AccessToken token = AccessToken.fromSettings();
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (Boolean.getBoolean("storytime.facebook.cancel")) {
            resultCode = Activity.RESULT_CANCELED;
        } else if (token == null) {
            data.putExtra(EXTRA_ERROR, "Login failed: no Facebook account is signed in");
        } else if (current != null && !current.getUserId().equals(token.getUserId())) {
            data.putExtra(EXTRA_ERROR, "User logged in as different Facebook user.");
            data.putExtra(EXTRA_AUTHORIZATION_ERROR, true);
        } else {
            data.putExtra(EXTRA_TOKEN, token);
        }
        final CallbackManager target = callbackManager;
        final int code = resultCode;
        // If no CallbackManager has been registered, the result is dropped and no callback runs.
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onActivityResult(LOGIN_REQUEST_CODE, code, data));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
