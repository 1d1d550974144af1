/*
 * First password-reset step body, carrying only the phone number, serialised under its field name
 * phone.
 */
package com.meldalio.storytime.api.request;

import com.meldalio.storytime.api.base.BaseRequest;

public class ForgotPasswordFirstRequest extends BaseRequest {
    private String phone;

    public ForgotPasswordFirstRequest(String phone) {
        this.phone = phone;
    }
}
