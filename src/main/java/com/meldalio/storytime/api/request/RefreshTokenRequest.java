/*
 * Single-field request body: the refresh token given to the constructor, serialised by Gson under
 * the key refresh_token.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class RefreshTokenRequest extends BaseRequest {
    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
