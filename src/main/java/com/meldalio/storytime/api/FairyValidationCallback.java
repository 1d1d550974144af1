/*
 * Keeps FairyCallback's status handling but parses error bodies as ValidationError first. If that
 * fails it falls back to FairyErrorHelper's message, and then to the generic network error.
 */
package com.meldalio.storytime.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.error.FairyErrorHelper;
import com.meldalio.storytime.error.ValidationError;

import okhttp3.ResponseBody;

public abstract class FairyValidationCallback<T extends BaseResponse> extends FairyCallback {

    @Override
    FairyError getCustomError(ResponseBody errorBody) {
        String errorResponseString = getStringFromErrorBody(errorBody);
        if (!errorResponseString.isEmpty()) {
            Gson gson = new Gson();
            try {
                // Returned through the FairyError type, so error() receives it as a FairyError
                // that implementers can test for ValidationError.
                return gson.fromJson(errorResponseString, ValidationError.class);
            } catch (JsonSyntaxException validationErrorException) {
                try {
                    FairyErrorHelper fairyErrorHelper = gson.fromJson(errorResponseString, FairyErrorHelper.class);
                    return new FairyError(fairyErrorHelper.errorMessage);
                } catch (JsonSyntaxException fairyErrorHelperException) {
                    return new FairyError(R.string.error_network);
                }
            }
        }
        return new FairyError(R.string.error_network);
    }
}
