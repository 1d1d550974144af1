/*
 * Carries the body of a password change request; Gson writes the current password, the new one and
 * its repeat under the snake_case keys given in the annotations.
 */
package com.meldalio.storytime.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.api.base.BaseRequest;

public class ChangePasswordRequest extends BaseRequest {
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("new_password_confirmation")
    private String confirmNewPassword;

    /**
     * Values are stored as given; nothing here checks that the new password and its confirmation
     * match.
     */
    public ChangePasswordRequest(String oldPassword, String newPassword, String confirmNewPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmNewPassword = confirmNewPassword;
    }
}
