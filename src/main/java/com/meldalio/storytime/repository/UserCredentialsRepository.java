/*
 * Runs the account flows: phone and Facebook login, logout, registration by phone or Facebook, SMS
 * code verification and resend, the two-step password reset and the required-version check. Each
 * request method builds a request object, creates the Retrofit call, publishes a loading resource
 * and then enqueues the call. Its callback publishes a success or error resource on the field kept
 * for that flow, which callers observe through the matching getter. Phone login, Facebook login
 * and SMS verification also write session state into SessionManager on success. The OneSignal user
 * id is attached to login and registration requests.
 */
package com.meldalio.storytime.repository;

import android.arch.lifecycle.LiveData;

import com.onesignal.OneSignal;
import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.api.FairyCallback;
import com.meldalio.storytime.api.FairyFacebookCallback;
import com.meldalio.storytime.api.FairyValidationCallback;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.request.ForgotPasswordFirstRequest;
import com.meldalio.storytime.api.request.ForgotPasswordSecondRequest;
import com.meldalio.storytime.api.request.LoginRequest;
import com.meldalio.storytime.api.request.LoginWithFacebookRequest;
import com.meldalio.storytime.api.request.RegisterRequest;
import com.meldalio.storytime.api.request.RegisterWithFacebookRequest;
import com.meldalio.storytime.api.request.ResendSmsCodeRequest;
import com.meldalio.storytime.api.request.VerifySmsCodeRequest;
import com.meldalio.storytime.api.response.ForgotPasswordFirstResponse;
import com.meldalio.storytime.api.response.ForgotPasswordSecondResponse;
import com.meldalio.storytime.api.response.LoginResponse;
import com.meldalio.storytime.api.response.LoginWithFacebookResponse;
import com.meldalio.storytime.api.response.RequiredVersionResponse;
import com.meldalio.storytime.error.FacebookUserNotRegisteredError;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.event.SingleLiveEvent;
import com.meldalio.storytime.utils.SessionManager;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * Within a scoped component, one instance and its result streams are shared by all injection
 * points, so a result from one screen's request reaches every observer of that getter.
 */
@Singleton
public class UserCredentialsRepository {

    /**
     * Each request method creates a fresh Call on every invocation, so no Call object is reused
     * between requests.
     */
    private final ApiInterface apiInterface;
    /**
     * Written only after a successful phone login, Facebook login or SMS verification; logout,
     * registration, resend, password reset and the version check leave it untouched.
     */
    private final SessionManager sessionManager;

    /**
     * There is one result stream per flow; each request sets it to loading and later to success or
     * error, so a repeated request replaces the previous result on the same stream.
     */
    private final SingleLiveEvent<Resource<LoginResponse>> loginResource =
            new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<LoginWithFacebookResponse>> loginWithFacebookResource =
            new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<BaseResponse>> logoutResource =
            new SingleLiveEvent<>();

    /**
     * Shared by both registration methods, so an observer of getRegisterResponse cannot tell from
     * the stream alone which method produced a result.
     */
    private final SingleLiveEvent<Resource<BaseResponse>> registerResource =
            new SingleLiveEvent<>();

    /**
     * Like the registration stream, this one is written with postValue, while the other streams
     * use setValue.
     */
    private final SingleLiveEvent<Resource<RequiredVersionResponse>> requiredVersionResource =
            new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<BaseResponse>> verifySmsCodeResource =
            new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<BaseResponse>> resendSmsCodeResource =
            new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<ForgotPasswordFirstResponse>> forgotPasswordFirstStepResource =
            new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<ForgotPasswordSecondResponse>> forgotPasswordSecondStepResource =
            new SingleLiveEvent<>();

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * injection.
     */
    @Inject
    UserCredentialsRepository(final ApiInterface apiInterface, final SessionManager sessionManager) {
        this.apiInterface = apiInterface;
        this.sessionManager = sessionManager;
    }

    /**
     * Logs the user in.
     *
     * @param phone    - phone number of the user
     * @param password - password entered by the user
     */
    public void loginRequest(final String phone, final String password) {
        // The call is created before the loading state is published, and the OneSignal id is read
        // at the moment the request is built.
        final Call<LoginResponse> call = apiInterface.login(
                new LoginRequest(phone, password, getOneSignalUserId()));

        // setValue must run on the main thread, so this method is meant to be called from it;
        // observers see loading before the network call starts.
        loginResource.setValue(Resource.loading());

        call.enqueue(new FairyCallback<LoginResponse>() {
            @Override
            protected void success(LoginResponse responseData) {
                // The tokens and the logged-in flag are stored before the success is published, so
                // an observer reacting synchronously to it reads the new session values.
                sessionManager.setAccessToken(responseData.getAccessToken());
                sessionManager.setRefreshToken(responseData.getRefreshToken());
                sessionManager.setUserIsLoggedIn(true);
                // This flow knows the phone number and stores it; the Facebook login below
                // receives no phone and stores none.
                sessionManager.setUserPhone(phone);
                loginResource.setValue(Resource.success(responseData));
            }

            @Override
            protected void error(FairyError error) {
                loginResource.setValue(Resource.error(error));
            }
        });
    }

    /**
     * Request for user login with Facebook
     *
     * @param facebookToken - token obtained from Facebook
     */
    public void loginWithFacebookRequest(final String facebookToken) {
        final Call<LoginWithFacebookResponse> call = apiInterface.loginWithFacebook(
                new LoginWithFacebookRequest(facebookToken, getOneSignalUserId()));

        loginWithFacebookResource.setValue(Resource.loading());

        // This callback has a second error overload for FacebookUserNotRegisteredError. Both
        // overloads publish on the same stream, and the error object keeps its own runtime type,
        // so an observer can tell the two cases apart.
        call.enqueue(new FairyFacebookCallback<LoginWithFacebookResponse>() {
            @Override
            protected void error(final FairyError error) {
                loginWithFacebookResource.setValue(Resource.error(error));
            }

            @Override
            protected void error(final FacebookUserNotRegisteredError error) {
                loginWithFacebookResource.setValue(Resource.error(error));
            }

            @Override
            protected void success(final LoginWithFacebookResponse responseData) {
                // These are the same session writes as phone login, except that no phone is
                // stored, so the saved phone keeps whatever value it had before.
                sessionManager.setAccessToken(responseData.getAccessToken());
                sessionManager.setRefreshToken(responseData.getRefreshToken());
                sessionManager.setUserIsLoggedIn(true);
                loginWithFacebookResource.setValue(Resource.success(responseData));
            }
        });
    }

    public LiveData<Resource<LoginResponse>> getLoginResponse() {
        return loginResource;
    }

    public LiveData<Resource<LoginWithFacebookResponse>> getLoginWithFacebookResponse() {
        return loginWithFacebookResource;
    }

    /**
     * Request for user logout.
     */
    public void logoutRequest() {
        // Logout only reports the server's answer; the tokens and the logged-in flag in
        // SessionManager are not touched here.
        final Call<BaseResponse> call = apiInterface.logout();

        logoutResource.setValue(Resource.loading());

        call.enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(final BaseResponse responseData) {
                logoutResource.setValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                logoutResource.setValue(Resource.error(error));
            }
        });
    }

    public LiveData<Resource<BaseResponse>> getLogoutResponse() {
        return logoutResource;
    }

    public void registerWithFacebookRequest(final String firstName, final String lastName, final String phone,
                                            final String accessToken, final String provider, final File profileImage) {
        // The request is turned into a multipart body so the profile image file can travel with
        // the text fields; both register methods hit the same endpoint.
        final RegisterWithFacebookRequest request = new RegisterWithFacebookRequest(phone, firstName,
                lastName, accessToken, provider, getOneSignalUserId(), profileImage);
        final Call call = apiInterface.register(request.getMultipartBody());
        // postValue lets this method run off the main thread; observers receive the value once the
        // main thread runs the posted update.
        registerResource.postValue(Resource.loading());
        call.enqueue(new FairyValidationCallback<BaseResponse>() {
            @Override
            protected void success(final BaseResponse responseData) {
                registerResource.postValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                registerResource.postValue(Resource.error(error));
            }
        });
    }


    /**
     * Same flow as registerWithFacebookRequest, but with a password instead of a Facebook token
     * and provider; results land on the same shared stream.
     */
    public void registerRequest(final String firstName, final String lastName, final String phone,
                                String password, final File profileImage) {
        final RegisterRequest request = new RegisterRequest(phone, password, firstName,
                lastName, getOneSignalUserId(), profileImage);
        final Call call = apiInterface.register(request.getMultipartBody());
        registerResource.postValue(Resource.loading());
        call.enqueue(new FairyValidationCallback<BaseResponse>() {
            @Override
            protected void success(final BaseResponse responseData) {
                registerResource.postValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                registerResource.postValue(Resource.error(error));

            }
        });
    }

    public LiveData<Resource<BaseResponse>> getRegisterResponse() {
        return registerResource;
    }

    /**
     * Get OneSignal user id
     *
     * @return userId
     */
    private String getOneSignalUserId() {
        // Read fresh on each call; only login and registration requests carry it, while SMS, reset
        // and version requests do not.
        return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
    }

    public void verifySmsCodeRequest(final String smsCode, final String phoneNumberStr) {
        // The request takes the phone first and the code second, the reverse of this method's
        // parameter order.
        final Call<BaseResponse> call = apiInterface.verifySmsCode(new VerifySmsCodeRequest(phoneNumberStr, smsCode));
        verifySmsCodeResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(final BaseResponse responseData) {
                // Unlike login, success is published before the logged-in flag and phone are
                // stored, so an observer reacting synchronously still reads the previous session
                // values.
                verifySmsCodeResource.setValue(Resource.success(responseData));
                sessionManager.setUserIsLoggedIn(true);
                sessionManager.setUserPhone(phoneNumberStr);
            }

            @Override
            protected void error(final FairyError error) {
                verifySmsCodeResource.setValue(Resource.error(error));
            }
        });
    }

    public LiveData<Resource<BaseResponse>> getVerifySmsCodeResponse() {
        return verifySmsCodeResource;
    }

    public void resendSmsCodeRequest(final String phone) {
        // Nothing is written to the session; the stream only reports whether the resend succeeded.
        final Call<BaseResponse> call = apiInterface.resendSmsCode(new ResendSmsCodeRequest(phone));
        resendSmsCodeResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<BaseResponse>() {
            @Override
            protected void success(final BaseResponse responseData) {
                resendSmsCodeResource.setValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                resendSmsCodeResource.setValue(Resource.error(error));
            }
        });
    }

    public LiveData<Resource<BaseResponse>> getResendSmsCodeResponse() {
        return resendSmsCodeResource;
    }

    public void forgotPasswordFirstStep(final String phone) {
        // Only the response is published and nothing is kept for the second step, so the caller
        // must pass the phone again to forgotPasswordSecondStep.
        final Call<ForgotPasswordFirstResponse> call = apiInterface.forgotPasswordFirstStep(new ForgotPasswordFirstRequest(phone));
        forgotPasswordFirstStepResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<ForgotPasswordFirstResponse>() {
            @Override
            protected void success(final ForgotPasswordFirstResponse responseData) {
                forgotPasswordFirstStepResource.setValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                forgotPasswordFirstStepResource.setValue(Resource.error(error));
            }
        });
    }

    public LiveData<Resource<ForgotPasswordFirstResponse>> getForgotPasswordFirstStepResponse() {
        return forgotPasswordFirstStepResource;
    }

    /**
     * The SMS code is the one the first step sent, and ties this request to the reset started
     * there.
     */
    public void forgotPasswordSecondStep(final int smsCode, final String phone, final String password) {
        // Here the code is an int, while SMS verification takes a String; a successful reset
        // neither logs the user in nor stores any session value.
        final Call<ForgotPasswordSecondResponse> call = apiInterface.forgotPasswordSecondStep(new ForgotPasswordSecondRequest(smsCode, phone, password));
        forgotPasswordSecondStepResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<ForgotPasswordSecondResponse>() {
            @Override
            protected void success(final ForgotPasswordSecondResponse responseData) {
                forgotPasswordSecondStepResource.setValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                forgotPasswordSecondStepResource.setValue(Resource.error(error));
            }
        });
    }

    public LiveData<Resource<ForgotPasswordSecondResponse>> getForgotPasswordSecondStepResponse() {
        return forgotPasswordSecondStepResource;
    }

    public LiveData<Resource<RequiredVersionResponse>> getRequiredVersionResponse() {
        return requiredVersionResource;
    }

    /**
     * Unlike the getters, this starts a request, whose result goes to getRequiredVersionResponse;
     * postValue lets it be called off the main thread.
     */
    public void getRequiredVersion() {
        final Call<RequiredVersionResponse> call = apiInterface.getRequiredVersion();
        requiredVersionResource.postValue(Resource.loading());
        call.enqueue(new FairyCallback<RequiredVersionResponse>() {
            @Override
            protected void success(final RequiredVersionResponse responseData) {
                requiredVersionResource.postValue(Resource.success(responseData));
            }

            @Override
            protected void error(final FairyError error) {
                requiredVersionResource.postValue(Resource.error(error));
            }
        });
    }
}
