/*
 * Response body holding the User object that Gson reads from the JSON key "user", exposed through
 * getUpdatedUser.
 */
package com.meldalio.storytime.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.User;

public class UpdateUserResponse extends BaseResponse
{
    @SerializedName("user")
    private User updatedUser;

    public User getUpdatedUser()
    {
        return updatedUser;
    }
}
