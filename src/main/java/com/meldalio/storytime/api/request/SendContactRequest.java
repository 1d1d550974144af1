package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class SendContactRequest extends BaseRequest {
    @SerializedName("phone")
    private String contactPhoneNumber;

    /**
     * The contact is addressed by phone number, serialized as "phone".
     */
    public SendContactRequest(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }
}
