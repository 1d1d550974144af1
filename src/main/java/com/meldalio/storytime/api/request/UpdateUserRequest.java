/*
 * Builds the multipart form for a profile update: first name, last name, an optional avatar file,
 * and a _method field set to put. A _method field is a common way for a form POST to ask the
 * server to handle it as a PUT. getMultipartBody reads only the three fields set in the
 * constructor.
 */
package com.meldalio.storytime.api.request;

import android.support.annotation.Nullable;

import com.meldalio.storytime.api.base.BaseRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateUserRequest extends BaseRequest {
    private String firstName;
    private String lastName;
    private File avatarImageFile;

    public UpdateUserRequest(String firstName, String lastName, @Nullable File avatarImageFile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarImageFile = avatarImageFile;
    }

    public MultipartBody getMultipartBody() {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);

        requestBodyBuilder.addFormDataPart("first_name", firstName);
        requestBodyBuilder.addFormDataPart("last_name", lastName);
        requestBodyBuilder.addFormDataPart("_method", "put");

        // With no avatar file, or a path that no longer exists, only the two names and _method are
        // sent, and the form has no avatar part.
        if(avatarImageFile != null && avatarImageFile.exists())
            requestBodyBuilder.addFormDataPart("avatar", avatarImageFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), avatarImageFile));

        return requestBodyBuilder.build();
    }
}
