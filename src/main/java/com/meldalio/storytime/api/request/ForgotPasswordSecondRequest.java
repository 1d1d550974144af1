/*
 * Second password-reset step body: the SMS code as the integer otp, the phone number, and the new
 * password with its confirmation.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class ForgotPasswordSecondRequest extends BaseRequest {
    @SerializedName("otp")
    private int smsCode;
    private String phone;
    @SerializedName("new_password")
    private String password;
    @SerializedName("new_password_confirmation")
    private String confirmPassword;

    public ForgotPasswordSecondRequest(int smsCode, String phone, String password) {
        this.smsCode = smsCode;
        this.phone = phone;
        this.password = password;
        // The confirmation copies the password, so new_password_confirmation always equals
        // new_password.
        this.confirmPassword = password;
    }
}
