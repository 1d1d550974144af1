package com.meldalio.storytime.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;

/**
 * Token pair answered by login and by the token refresh.
 */
public class LoginResponse extends BaseResponse {
    /**
     * A token the server leaves out of the answer stays null.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
