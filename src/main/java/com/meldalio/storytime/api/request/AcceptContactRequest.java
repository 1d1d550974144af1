/*
 * Request body naming the friendship to accept; Gson serialises the id under the key
 * friendship_id.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class AcceptContactRequest extends BaseRequest {
    @SerializedName("friendship_id")
    private String friendshipId;

    public AcceptContactRequest(String friendshipId) {
        this.friendshipId = friendshipId;
    }
}
