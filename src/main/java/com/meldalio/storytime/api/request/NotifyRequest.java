/*
 * Body reporting a call action for a contact's phone number, sent under the keys phone and action.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;
import com.meldalio.storytime.api.model.CallingActionType;

public class NotifyRequest extends BaseRequest {
    @SerializedName("phone")
    private String contactPhoneNumber;
    @SerializedName("action")
    private String callingActionType;

    public NotifyRequest(String contactPhoneNumber, CallingActionType callingActionType) {
        this.contactPhoneNumber = contactPhoneNumber;
        // Stores the enum's wire string, so REJECTED is sent as "rejected"; callingActionType must
        // be non-null.
        this.callingActionType = callingActionType.getType();
    }
}
