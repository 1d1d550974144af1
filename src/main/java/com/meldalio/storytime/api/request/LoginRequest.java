/*
 * Login body with username and password, plus push-notification ids sent as onesignal_player_id
 * and onesignal_voip_id.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class LoginRequest extends BaseRequest {
    private String username;
    private String password;
    @SerializedName("onesignal_player_id")
    private String oneSignalUserId;
    @SerializedName("onesignal_voip_id")
    private String oneSignalVoipId;

    /**
     * Only the player id comes from the caller; onesignal_voip_id is an empty string on every
     * instance.
     */
    public LoginRequest(String username, String password, String oneSignalUserId) {
        this.username = username;
        this.password = password;
        this.oneSignalUserId = oneSignalUserId;
        //TODO: fix hardcoded
        this.oneSignalVoipId = "";
    }
}
