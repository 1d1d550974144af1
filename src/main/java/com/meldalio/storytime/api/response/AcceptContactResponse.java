/*
 * Response body holding one Contact, which Gson fills from the JSON key "friend" rather than from
 * the field name.
 */
package com.meldalio.storytime.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.Contact;

public class AcceptContactResponse extends BaseResponse
{
    @SerializedName("friend")
    private Contact contact;

    public Contact getContact()
    {
        return contact;
    }
}
