package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class ResendSmsCodeRequest extends BaseRequest {
    @SerializedName("phone")
    private String phoneNumber;

    /**
     * Serialized as "phone"; asks for the verification code to be sent again.
     */
    public ResendSmsCodeRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
