/*
 * Body pairing a phone number with an SMS code under the keys phone and code; unlike the integer
 * otp in the password reset, this code stays a string, so leading zeros survive.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class VerifySmsCodeRequest extends BaseRequest {
    @SerializedName("phone")
    private String phoneNumber;
    @SerializedName("code")
    private String smsCode;

    public VerifySmsCodeRequest(String phoneNumber, String smsCode) {
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
    }
}
