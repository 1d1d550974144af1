/*
 * Declares the Retrofit endpoints of the backend. Each method maps to one HTTP call relative to
 * the client's base URL and returns a Call that does nothing until it is executed or enqueued.
 * Request objects are sent as JSON or multipart bodies, annotated arguments fill path
 * placeholders, and the declared type is what the Call parses the response into.
 * uploadUserProfileImage returns the raw ResponseBody instead.
 */
package com.meldalio.storytime.api;

import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.User;
import com.meldalio.storytime.api.request.AcceptContactRequest;
import com.meldalio.storytime.api.request.ChangePasswordRequest;
import com.meldalio.storytime.api.request.ForgotPasswordFirstRequest;
import com.meldalio.storytime.api.request.ForgotPasswordSecondRequest;
import com.meldalio.storytime.api.request.LoginRequest;
import com.meldalio.storytime.api.request.LoginWithFacebookRequest;
import com.meldalio.storytime.api.request.NotifyRequest;
import com.meldalio.storytime.api.request.RefreshTokenRequest;
import com.meldalio.storytime.api.request.ResendSmsCodeRequest;
import com.meldalio.storytime.api.request.SendContactRequest;
import com.meldalio.storytime.api.request.VerifySmsCodeRequest;
import com.meldalio.storytime.api.response.AcceptContactResponse;
import com.meldalio.storytime.api.response.ContactRequestsResponse;
import com.meldalio.storytime.api.response.ForgotPasswordFirstResponse;
import com.meldalio.storytime.api.response.ForgotPasswordSecondResponse;
import com.meldalio.storytime.api.response.GetContactsResponse;
import com.meldalio.storytime.api.response.LoginResponse;
import com.meldalio.storytime.api.response.LoginWithFacebookResponse;
import com.meldalio.storytime.api.response.RequiredVersionResponse;
import com.meldalio.storytime.api.response.UpdateUserResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

@SuppressWarnings("PMD.TooManyMethods")
public interface ApiInterface {

    @POST("api/user/password")
    Call<BaseResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @GET("api/contacts")
    Call<GetContactsResponse> getContacts();

    @GET("api/contacts/requests")
    Call<ContactRequestsResponse> getContactRequests();

    /**
     * contactId is substituted into the {contact_id} segment, so 7 gives api/contacts/7/remove.
     */
    @DELETE("api/contacts/{contact_id}/remove")
    Call<BaseResponse> deleteContact(@Path("contact_id") int contactId);

    @POST("api/contacts/add")
    Call<BaseResponse> sendContactRequest(@Body SendContactRequest changePasswordRequest);

    /**
     * Sends both a body and a path id; the friendship id is a String here, while deleteContact
     * takes an int.
     */
    @POST("api/contacts/{friendship_id}/accept")
    Call<AcceptContactResponse> acceptContact(@Body AcceptContactRequest acceptContactRequest, @Path(
            "friendship_id") String friendshipId);

    @POST("api/contacts/{friendship_id}/decline")
    Call<BaseResponse> declineContactRequest(@Path("friendship_id") String friendshipId);

    @POST("api/auth/login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    @POST("api/auth/login-with-facebook")
    Call<LoginWithFacebookResponse> loginWithFacebook(@Body LoginWithFacebookRequest
                                                              loginWithFacebookRequest);

    /**
     * The caller builds the multipart body itself, including its text fields and any image parts.
     */
    @POST("api/auth/register")
    Call<BaseResponse> register(@Body MultipartBody multipartBody);

    /**
     * Returns the same LoginResponse type as login, so a refreshed session arrives in the same
     * shape as a fresh login.
     */
    @POST("api/auth/refresh")
    Call<LoginResponse> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    @GET("api/auth/logout")
    Call<BaseResponse> logout();

    @POST("api/auth/verifyPhone")
    Call<BaseResponse> verifySmsCode(@Body VerifySmsCodeRequest verifySmsCodeRequest);

    @POST("api/auth/resendCode")
    Call<BaseResponse> resendSmsCode(@Body ResendSmsCodeRequest resendSmsCodeRequest);

    /**
     * Step one of the password reset; forgotPasswordSecondStep has its own request and response
     * types.
     */
    @POST("api/auth/password/phone")
    Call<ForgotPasswordFirstResponse> forgotPasswordFirstStep(@Body ForgotPasswordFirstRequest forgotPasswordFirstRequest);

    @POST("api/auth/password/reset")
    Call<ForgotPasswordSecondResponse> forgotPasswordSecondStep(@Body ForgotPasswordSecondRequest forgotPasswordSecondRequest);

    @POST("api/user")
    Call<UpdateUserResponse> updateUser(@Body MultipartBody multipartBody);

    @GET("api/user")
    Call<User> getUser();

    /**
     * The body is left unparsed, so this call cannot use FairyCallback, whose type must extend
     * BaseResponse.
     */
    @POST("api/photos")
    Call<ResponseBody> uploadUserProfileImage(@Body MultipartBody multipartBody);

    @GET("api/application-version/latest/android")
    Call<RequiredVersionResponse> getRequiredVersion();

    /**
     * The boolean goes out as the Voip-Production-Tip header; Retrofit writes it as the text true
     * or false.
     */
    @POST("api/notify/calling")
    Call<BaseResponse> sendPushNotificationToPeer(@Body NotifyRequest notifyRequest, @Header
            ("Voip-Production-Tip") boolean apnsProdMode);
}
