/*
 * Builds the multipart form used to register with a phone number and password, so none of its
 * fields carry Gson key names. The constructor captures the user's details, an optional push
 * player id and an optional avatar file. getMultipartBody then writes these as snake_case form
 * fields, adds the push ids and acceptance fields, and attaches the avatar as a file part when it
 * exists. Each call to getMultipartBody builds a fresh body from the current fields.
 */
package com.meldalio.storytime.api.request;

import android.support.annotation.Nullable;

import com.meldalio.storytime.api.base.BaseRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterRequest extends BaseRequest {
    private String phone;
    private String password;
    private String confirmPassword;
    private String firstName;
    private String lastName;
    private String oneSignalUserId;
    private Boolean acceptedPrivacyPolicy;
    private Boolean acceptedTermsOfService;
    private File avatarImageFile;

    public RegisterRequest(String phone, String password, String firstName,
                           String lastName, String oneSignalUserId, @Nullable File avatarImageFile) {
        this.phone = phone;
        this.password = password;
        // The confirmation copies the password, so password_confirmation always equals password.
        this.confirmPassword = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.oneSignalUserId = oneSignalUserId;
        //TODO: fix hardcoded values
        this.acceptedPrivacyPolicy = true;
        this.acceptedTermsOfService = true;
        this.avatarImageFile = avatarImageFile;
    }

    public MultipartBody getMultipartBody() {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        // FORM gives the body the multipart/form-data content type expected for form fields.
        requestBodyBuilder.setType(MultipartBody.FORM);

        requestBodyBuilder.addFormDataPart("phone", phone);
        requestBodyBuilder.addFormDataPart("password", password);
        requestBodyBuilder.addFormDataPart("password_confirmation", confirmPassword);
        requestBodyBuilder.addFormDataPart("first_name", firstName);
        requestBodyBuilder.addFormDataPart("last_name", lastName);
        // A null player id is sent as an empty value, so the onesignal_player_id field is present
        // in every form.
        if(oneSignalUserId != null)
            requestBodyBuilder.addFormDataPart("onesignal_player_id", oneSignalUserId);
        else
            requestBodyBuilder.addFormDataPart("onesignal_player_id", "");
        //TODO: fix hardcoded value
        requestBodyBuilder.addFormDataPart("onesignal_voip_id", "");
        // Both acceptance fields are written as the literal string "true" on every call.
        requestBodyBuilder.addFormDataPart("accept_tos", "true");
        requestBodyBuilder.addFormDataPart("accept_privacy", "true");

        if(avatarImageFile != null && avatarImageFile.exists())
            requestBodyBuilder.addFormDataPart("avatar", avatarImageFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), avatarImageFile));

        return requestBodyBuilder.build();
    }
}
