/*
 * Backs the login, registration, SMS verification, password reset and version check screens. Most
 * public methods forward to UserCredentialsRepository, and the screen observes the matching
 * LiveData getter for the result. Login checks its inputs first and reports failures through a
 * one-shot validation event. Facebook login starts when onCompletedFacebookResponse receives a
 * user, which is stored before a token login request is sent. Facebook registration needs
 * setRegisterWithFacebook(true) before register, and may first download the profile picture into a
 * private file whose name is kept so deleteFbAvatarImage can remove it later.
 */
package com.meldalio.storytime.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.util.Log;

import com.facebook.AccessToken;
import com.squareup.picasso.Picasso;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.User;
import com.meldalio.storytime.api.response.ForgotPasswordFirstResponse;
import com.meldalio.storytime.api.response.ForgotPasswordSecondResponse;
import com.meldalio.storytime.api.response.LoginResponse;
import com.meldalio.storytime.api.response.LoginWithFacebookResponse;
import com.meldalio.storytime.api.response.RequiredVersionResponse;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.model.user.FacebookUser;
import com.meldalio.storytime.repository.StoryRepository;
import com.meldalio.storytime.repository.UserCredentialsRepository;
import com.meldalio.storytime.repository.UserRepository;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.event.SingleLiveEvent;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.MiscUtils;
import com.meldalio.storytime.utils.facebook_login_register.GetUserCallback;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

public class LoginRegisterViewModel extends ViewModel implements GetUserCallback.IGetUserResponse {

    /**
     * Log tag built from the simple class name plus "Tag", giving "LoginRegisterViewModelTag";
     * used when logging the Facebook profile response.
     */
    public static final String TAG = LoginRegisterViewModel.class.getSimpleName() + "Tag";
    private final UserRepository userRepository;
    private final AppExecutors appExecutors;

    public enum ValidationError {
        EMPTY_PHONE,
        EMPTY_PASSWORD,
        SHORT_PASSWORD,
        INVALID_PASSWORD
    }

    /**
     * One-shot event fed only by login, which posts one value for each failing input check.
     */
    private SingleLiveEvent<ValidationError> validationError = new SingleLiveEvent<>();
    /**
     * Set to true when no current Facebook access token exists while one is read, or when the
     * Facebook user callback gives no usable result.
     */
    private SingleLiveEvent<Boolean> fbError = new SingleLiveEvent<>();
    private UserCredentialsRepository credentialsRepository;
    private StoryRepository storyRepository;

    //need for facebook register - you have to download image and send it to server
    private String imageDirectory = "imageDirectory";
    /**
     * Name of the last avatar file prepared by registerWithFacebook; until a name is generated it
     * holds the bare prefix, so deleteFbAvatarImage would target "fb_avatar_" in imageDirectory.
     */
    private String fbAvatarImageFileName = "fb_avatar_";

    /**
     * Written only through setOldVersion; this class never reads the required version response
     * itself.
     */
    private SingleLiveEvent<Boolean> isOldVersion = new SingleLiveEvent<>();
    /**
     * Only ever set to true, through setHasExpansionFiles, and holds no value before that call.
     */
    private MutableLiveData<Boolean> hasExpansionFiles = new MutableLiveData<>();

    //determines if user clicked on fb login button, or fb register button
    private boolean isRegisterWithFacebook;
    /**
     * Facebook profile stored by onCompletedFacebookResponse or setFacebooUser;
     * registerWithFacebook reads its picture URL, and a failed callback resets it to null.
     */
    private FacebookUser facebookRetrievedUser;

    /**
     * Each call gives a new name: the prefix followed by a 36-character hyphenated random UUID, so
     * a new registration attempt does not reuse the previous avatar file name.
     */
    private String generateFbAvatarFileName() {
        return "fb_avatar_" + UUID.randomUUID().toString();
    }

    /**
     * The constructor is package-private, so instances come from LoginRegisterViewModel_Factory in
     * the same package rather than from outside callers.
     */
    @Inject
    LoginRegisterViewModel(UserCredentialsRepository credentialsRepository,
                           StoryRepository storyRepository, UserRepository repository, AppExecutors appExecutors) {
        this.credentialsRepository = credentialsRepository;
        this.storyRepository = storyRepository;
        this.userRepository = repository;
        this.appExecutors = appExecutors;

    }

    public LiveData<Resource<LoginResponse>> getLoginResponse() {
        return credentialsRepository.getLoginResponse();
    }

    public LiveData<Resource<LoginWithFacebookResponse>> getLoginWithFacebookResponse() {
        return credentialsRepository.getLoginWithFacebookResponse();
    }

    public LiveData<ValidationError> getValidationError() {
        return validationError;
    }

    /**
     * Validates the local telephone part but sends the full number. Each failing check posts its
     * own error, in the order phone, empty password, short password. The request goes out only
     * when no check failed, and its outcome is observed through getLoginResponse.
     */
    public void login(String telephone, String fullPhoneNumber, String password) {
        boolean allOK = true;
        if (InputValidator.isInputEmpty(telephone)) {
            allOK = false;
            validationError.setValue(ValidationError.EMPTY_PHONE);
        }
        if (InputValidator.isInputEmpty(password)) {
            allOK = false;
            validationError.setValue(ValidationError.EMPTY_PASSWORD);
        }
        if (!InputValidator.checkForPasswordLength(password)) {
            allOK = false;
            validationError.setValue(ValidationError.SHORT_PASSWORD);
        }
        if (allOK) {
            sendLoginRequest(fullPhoneNumber, password);
        }
    }

    /**
     * The full phone number, with its country prefix, and the password reach the repository.
     */
    public void sendLoginRequest(String fullPhoneNumber, String password) {
        credentialsRepository.loginRequest(fullPhoneNumber, password);
    }

    /**
     * The token is read at call time; when none exists, fbError is posted and an empty string is
     * passed to the repository.
     */
    public void sendLoginWithFacebookRequest() {
        credentialsRepository.loginWithFacebookRequest(getFacebookAccessToken());
    }

    /**
     * Returns the current token text, or an empty string after setting fbError when there is no
     * token; callers pass the result straight to the repository.
     */
    public String getFacebookAccessToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            return accessToken.getToken();
        } else {
            fbError.setValue(true);
            return "";
        }
    }

    /**
     * Seeds only when no database file exists under FairyDb.DATABASE_NAME, so a device that
     * already has the database keeps its data.
     */
    public void seedDatabase(Context context) {

        if (!context.getDatabasePath(FairyDb.DATABASE_NAME).exists()) {
            storyRepository.seedDatabase();
        }
    }

    public void register(Context context, String firstName, String lastName, String telephone,
                         String password, File imageDestinationFile) {
        // The Facebook path needs a current, unexpired token and the flag set by
        // setRegisterWithFacebook(true); otherwise the password-based request is sent and the
        // password is used.
        if (isUserLoggedInWithFacebook()) {
            registerWithFacebook(context, firstName, lastName, telephone, imageDestinationFile);
        } else
            credentialsRepository.registerRequest(firstName, lastName, telephone, password, imageDestinationFile);
    }

    /**
     * With a chosen image file the request is sent at once. Otherwise a new avatar file name is
     * generated, and the request is wrapped in a runnable that points at that file in the private
     * download directory.
     */
    private void registerWithFacebook(Context context, String firstName, String lastName, String telephone,
                                      File imageDestinationFile) {
        if (imageDestinationFile != null) {
            credentialsRepository.registerWithFacebookRequest(firstName, lastName, telephone, getFacebookAccessToken(), "facebook", imageDestinationFile);
        } else {
            fbAvatarImageFileName = generateFbAvatarFileName();
            // Deferred so it can run after the picture download through the target built below, or
            // at once when there is nothing to download.
            Runnable runnable = () -> {
                File fbAvatarFile = new File(MiscUtils.getPrivateDownloadDirectory(context, imageDirectory), fbAvatarImageFileName);
                credentialsRepository.registerWithFacebookRequest(firstName, lastName, telephone, getFacebookAccessToken(), "facebook", fbAvatarFile);
            };
            FacebookUser facebookUser = getFacebookRetrievedUser();
            if (facebookUser != null) {
                String profilePicture = facebookUser.getProfilePicture();

                // With a retrieved user but no picture URL, the request is sent without an avatar.
                if (profilePicture != null) {

                    // The download target gets the same directory and file name as the runnable,
                    // so the saved picture and the file sent with the request share one path.
                    Picasso.get().load(profilePicture)
                            .into(MiscUtils.getPicassoDownloadImageTarget(appExecutors, context, imageDirectory, fbAvatarImageFileName, runnable));
                } else {
                    runnable.run();
                }
            } else {

                //finish register
                runnable.run();
            }
        }
    }

    public LiveData<Resource<BaseResponse>> getRegisterResponse() {
        return credentialsRepository.getRegisterResponse();
    }

    /**
     * The prefix and local number are sent separately, unlike resendSmsCode, which takes a single
     * phone number string.
     */
    public void verifySmsCode(String prefix, String telephone) {
        credentialsRepository.verifySmsCodeRequest(prefix, telephone);
    }

    public LiveData<Resource<BaseResponse>> getVerifySmsCodeResponse() {
        return credentialsRepository.getVerifySmsCodeResponse();
    }

    public void resendSmsCode(String phoneNumber) {
        credentialsRepository.resendSmsCodeRequest(phoneNumber);
    }

    /**
     * Nothing is returned; the result arrives through getRequiredVersionResponse.
     */
    public void getRequiredVersion() {
        credentialsRepository.getRequiredVersion();
    }

    public LiveData<Resource<RequiredVersionResponse>> getRequiredVersionResponse() {
        return credentialsRepository.getRequiredVersionResponse();
    }

    public LiveData<Resource<BaseResponse>> getResendSmsCodeResponse() {
        return credentialsRepository.getResendSmsCodeResponse();
    }

    public void forgotPasswordFirstStep(String phoneNumber) {
        credentialsRepository.forgotPasswordFirstStep(phoneNumber);
    }

    public LiveData<Resource<ForgotPasswordFirstResponse>> getForgotPasswordFirstStepResponse() {
        return credentialsRepository.getForgotPasswordFirstStepResponse();
    }

    /**
     * The response is read through getForgotPasswordSecondStepResponse.
     */
    public void forgotPasswordSecondStep(int smsCode, String phoneNumber,
                                         String password) {
        credentialsRepository.forgotPasswordSecondStep(smsCode, phoneNumber, password);
    }

    public LiveData<Resource<ForgotPasswordSecondResponse>> getForgotPasswordSecondStepResponse() {
        return credentialsRepository.getForgotPasswordSecondStepResponse();
    }

    /**
     * All three conditions must hold, so with a valid token but the register flag false, register
     * takes the password path.
     */
    public boolean isUserLoggedInWithFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired() && isRegisterWithFacebook;
    }

    @Override
    public void onCompletedFacebookResponse(FacebookUser facebookUser) {
        Log.d(TAG, String.valueOf(facebookUser));
        if (facebookUser != null && AccessToken.getCurrentAccessToken() != null) {
            facebookRetrievedUser = facebookUser;
            sendLoginWithFacebookRequest();
        } else {
            fbError.setValue(true);
            facebookRetrievedUser = null;
        }
    }

    public FacebookUser getFacebookRetrievedUser() {
        return facebookRetrievedUser;
    }

    /**
     * Removes the file named by fbAvatarImageFileName: the last generated name, or the bare prefix
     * if registerWithFacebook never generated one.
     */
    public void deleteFbAvatarImage(Context context) {
        MiscUtils.deleteFileFromInternalStorage(context, imageDirectory, fbAvatarImageFileName);
    }

    /**
     * The user cache is flagged dirty before the retrieve call, a step
     * ProfileViewModel.retrieveUser skips; the result arrives through getCurrentUser.
     */
    public void retrieveUser() {
        userRepository.setUserCacheDirty();
        userRepository.retrieveUser();
    }

    public LiveData<Resource<User>> getCurrentUser() {
        return userRepository.getUser();
    }

    /**
     * Lets the screen supply the profile directly, without going through
     * onCompletedFacebookResponse, so no login request is sent.
     */
    public void setFacebooUser(FacebookUser facebookUser) {
        this.facebookRetrievedUser = facebookUser;
    }

    public void setHasExpansionFiles() {
        hasExpansionFiles.setValue(true);
    }

    public LiveData<Boolean> getHasExpansionFiles() {
        return hasExpansionFiles;
    }

    public SingleLiveEvent<Boolean> isOldVersion() {
        return isOldVersion;
    }

    /**
     * Observers of isOldVersion receive this value as a one-shot event.
     */
    public void setOldVersion(boolean oldVersion) {
        isOldVersion.setValue(oldVersion);
    }

    public void setRegisterWithFacebook(boolean registerWithFacebook) {
        isRegisterWithFacebook = registerWithFacebook;
    }

    public LiveData<Boolean> getFbError() {
        return fbError;
    }
}
