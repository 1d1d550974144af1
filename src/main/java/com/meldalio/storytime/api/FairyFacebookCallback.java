/*
 * Handles Facebook login calls directly on Callback, with the same steps as FairyCallback plus two
 * extra outcomes. A 422 status is reported through the separate error overload taking
 * FacebookUserNotRegisteredError. A FairyErrorHelper message containing "Not log" becomes a
 * SessionExpiredError before it reaches error(FairyError). Other statuses, body parsing and
 * transport failures follow FairyCallback's rules, so a 404 or an unparseable body gives the
 * generic network message.
 */
package com.meldalio.storytime.api;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.error.FacebookUserNotRegisteredError;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.error.FairyErrorHelper;
import com.meldalio.storytime.error.SessionExpiredError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FairyFacebookCallback<T extends BaseResponse> implements Callback<T> {
    /**
     * A 422 is reported as an unregistered Facebook user, and its response body is never read.
     */
    protected static final int ERROR_CODE_UNPROCESSABLE_ENTITY = 422;

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            success(response.body());
        } else if (response.code() == ERROR_CODE_UNPROCESSABLE_ENTITY) {
            // The argument's static type selects the FacebookUserNotRegisteredError overload, so
            // implementers get this case apart from other errors.
            error(new FacebookUserNotRegisteredError("User not found in database"));
        } else if (response.code() != FairyCallback.ERROR_CODE_NOT_FOUND) {
            error(getCustomError(response.errorBody()));
        } else {
            error(new FairyError(R.string.error_network));
        }
    }

    FairyError getCustomError(ResponseBody errorBody) {
        String errorResponseString = getStringFromErrorBody(errorBody);
        if (!errorResponseString.isEmpty()) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(errorResponseString, FairyError.class);
            } catch (JsonSyntaxException e) {
                try {
                    FairyErrorHelper fairyErrorHelper = gson.fromJson(errorResponseString, FairyErrorHelper.class);
                    FairyError fairyError = new FairyError(fairyErrorHelper.errorMessage);
                    // For example, the message "Not logged in" contains "Not log" and becomes a
                    // SessionExpiredError. A null message skips the check and returns the plain
                    // FairyError built above.
                    return fairyErrorHelper.errorMessage != null && fairyErrorHelper.errorMessage
                            .contains("Not log") ?
                            new SessionExpiredError(fairyErrorHelper.errorMessage) : fairyError;
                } catch (JsonSyntaxException fairyErrorHelperException) {
                    return new FairyError(R.string.error_network);
                }
            }
        }
        return new FairyError(R.string.error_network);
    }

    String getStringFromErrorBody(ResponseBody errorBody) {
        try {
            // The body is consumed by this read; an IOException yields an empty string, which
            // getCustomError treats as having no details.
            return errorBody != null ? errorBody.string() : "";
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        @StringRes int resId = getErrorStringResId(t);
        error(new FairyError(resId));
    }

    @StringRes
    private int getErrorStringResId(Throwable t) {
        // Same mapping as FairyCallback: unknown host means no internet, a timeout gets its own
        // message, and everything else is the generic error.
        return t instanceof UnknownHostException ? R.string.error_no_internet
                : t instanceof SocketTimeoutException ? R.string.error_socket_timeout
                : R.string.error_network;
    }

    protected abstract void success(T response);

    protected abstract void error(FairyError error);

    protected abstract void error(FacebookUserNotRegisteredError error);
}
