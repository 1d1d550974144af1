/*
 * Response body holding the ContactRequest list that Gson reads from the JSON key "requests"; the
 * getter returns that same list, or null if the key was absent.
 */
package com.meldalio.storytime.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.ContactRequest;

import java.util.List;

public class ContactRequestsResponse extends BaseResponse
{
    @SerializedName("requests")
    private List<ContactRequest> contactRequestList;

    public List<ContactRequest> getContactRequestList() {
        return contactRequestList;
    }
}
