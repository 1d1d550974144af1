/*
 * Login body that sends an access token as access_token, together with the same push-notification
 * ids as the password login.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class LoginWithFacebookRequest extends BaseRequest {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("onesignal_player_id")
    private String oneSignalUserId;
    @SerializedName("onesignal_voip_id")
    private String oneSignalVoipId;

    /**
     * The player id is passed in by the caller, while onesignal_voip_id is an empty string on
     * every instance.
     */
    public LoginWithFacebookRequest(String accessToken, String oneSignalUserId) {
        this.accessToken = accessToken;
        this.oneSignalUserId = oneSignalUserId;
        //TODO: fix hardcoded
        this.oneSignalVoipId = "";
    }
}
