package com.meldalio.storytime.api.model;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseResponse;

/**
 * The signed-in user as the server returns it, at the top level of the user endpoint and under
 * "user" in other answers.
 */
public class User extends BaseResponse {
    /**
     * The JSON keys come only from these annotations, so a Java field can be renamed without
     * changing what is read.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * If the server leaves this out, it reads as false.
     */
    @SerializedName("is_fb_user")
    private boolean fbUser;

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isFbUser() {
        return fbUser;
    }
}
