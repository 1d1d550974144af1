/*
 * Pending contact request read from JSON: the key id becomes the friendship id, and sender becomes
 * the sending Contact.
 */
package com.meldalio.storytime.api.model;

import com.google.gson.annotations.SerializedName;

public class ContactRequest {
    @SerializedName("id")
    private String friendshipId;
    @SerializedName("sender")
    private Contact requestSender;

    public String getFriendshipId() {
        return friendshipId;
    }

    public Contact getRequestSender() {
        return requestSender;
    }
}
