/*
 * Builds the multipart registration form for an account created from an external access token and
 * provider name, so it carries no password. The constructor stores the phone, names, token,
 * provider, optional push player id and optional avatar file. getMultipartBody writes these as
 * snake_case form fields, adds the push ids and the acceptance fields, and appends the avatar as a
 * file part only when the file exists. Each call produces a new body from the current fields.
 */
package com.meldalio.storytime.api.request;

import android.support.annotation.Nullable;

import com.meldalio.storytime.api.base.BaseRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterWithFacebookRequest extends BaseRequest {
    private String phone;
    private String firstName;
    private String lastName;
    private String accessToken;
    private String provider;
    private String oneSignalUserId;
    private Boolean acceptedPrivacyPolicy;
    private Boolean acceptedTermsOfService;
    private File avatarImageFile;

    public RegisterWithFacebookRequest(String phone, String firstName,
                           String lastName, String accessToken, String provider, String oneSignalUserId, @Nullable File avatarImageFile) {
        this.phone = phone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accessToken = accessToken;
        this.provider = provider;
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
        requestBodyBuilder.addFormDataPart("first_name", firstName);
        requestBodyBuilder.addFormDataPart("last_name", lastName);
        // Unlike the player id further down, the token and provider get no null fallback and are
        // passed on exactly as stored.
        requestBodyBuilder.addFormDataPart("access_token", accessToken);
        requestBodyBuilder.addFormDataPart("provider", provider);
        // As in RegisterRequest, a null player id becomes an empty form field.
        requestBodyBuilder.addFormDataPart("onesignal_player_id", oneSignalUserId != null ? oneSignalUserId : "");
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
