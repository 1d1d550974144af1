/*
 * Response body holding the Contact list that Gson reads from the JSON key "contacts";
 * getContactList hands back that same list.
 */
package com.meldalio.storytime.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.Contact;

import java.util.List;

public class GetContactsResponse extends BaseResponse
{
    @SerializedName("contacts")
    private List<Contact> contactList;

    public List<Contact> getContactList() {
        return contactList;
    }
}
