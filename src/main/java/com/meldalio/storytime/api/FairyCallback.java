/*
 * Turns each Retrofit outcome into one of two abstract hooks: success with the parsed body, or
 * error with a FairyError. Failing HTTP statuses are sorted by code. For codes other than 413 and
 * 404, the error body is read as text and parsed with Gson, first as FairyError and then as
 * FairyErrorHelper, whose message is wrapped. Transport failures go through onFailure and are
 * mapped by exception type to a string resource.
 */
package com.meldalio.storytime.api;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.error.FairyErrorHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FairyCallback<T extends BaseResponse> implements Callback<T> {

    protected static final int ERROR_CODE_NOT_FOUND = 404;
    protected static final int REQUEST_ENTITY_TOO_LARGE = 413;

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            success(response.body());
        } else if (response.code() == REQUEST_ENTITY_TOO_LARGE) {
            error(new FairyError(R.string.upload_smaller_picture));
        } else if (response.code() != ERROR_CODE_NOT_FOUND) {
            error(getCustomError(response.errorBody()));
        } else {
            error(new FairyError(R.string.error_network));
        }
    }

    /**
     * Package-private so subclasses in this package can replace the parsing; an empty or
     * unreadable body gives the generic network error.
     */
    FairyError getCustomError(ResponseBody errorBody) {
        String errorResponseString = getStringFromErrorBody(errorBody);
        if (!errorResponseString.isEmpty()) {
            Gson gson = new Gson();
            try {
                // A body that does not fit FairyError throws JsonSyntaxException and falls through
                // to the FairyErrorHelper shape.
                return gson.fromJson(errorResponseString, FairyError.class);
            } catch (JsonSyntaxException e) {
                try {
                    FairyErrorHelper fairyErrorHelper = gson.fromJson(errorResponseString,
                            FairyErrorHelper.class);
                    return new FairyError(fairyErrorHelper.errorMessage);
                } catch (JsonSyntaxException fairyErrorHelperException) {
                    return new FairyError(R.string.error_network);
                }
            }
        }
        return new FairyError(R.string.error_network);
    }

    /**
     * OkHttp response bodies can be read only once; a missing body and an IO failure both become
     * an empty string.
     */
    String getStringFromErrorBody(ResponseBody errorBody) {
        try {
            return errorBody != null ? errorBody.string() : "";
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        @StringRes int resId = getErrorStringResId(t);
        error(new FairyError(resId));
    }

    /**
     * An unresolved host means no internet, a socket timeout gets its own message, and anything
     * else is a generic network error.
     */
    @StringRes
    private int getErrorStringResId(Throwable t) {
        return t instanceof UnknownHostException ? R.string.error_no_internet
                : t instanceof SocketTimeoutException ? R.string.error_socket_timeout
                : R.string.error_network;
    }

    protected abstract void success(T response);

    protected abstract void error(FairyError error);
}
