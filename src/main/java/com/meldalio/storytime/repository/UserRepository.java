/*
 * Keeps the signed-in user's profile and publishes it, along with profile updates and password
 * changes, as observable resources. retrieveUser serves the cached User unless the cache is empty
 * or marked dirty. In that case it fetches from the API, caches a non-null result and copies its
 * fields into SessionManager. updateUser refreshes the cache from the server's answer and
 * republishes it on the user stream. The instance registers with SessionManager so that a logout
 * marks the cache dirty and the next retrieveUser fetches again.
 */
package com.meldalio.storytime.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.api.FairyCallback;
import com.meldalio.storytime.api.FairyValidationCallback;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.User;
import com.meldalio.storytime.api.request.ChangePasswordRequest;
import com.meldalio.storytime.api.request.UpdateUserRequest;
import com.meldalio.storytime.api.response.UpdateUserResponse;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.event.SingleLiveEvent;
import com.meldalio.storytime.utils.SessionManager;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class UserRepository implements SessionManager.LoginLogoutListener {

    private final ApiInterface apiInterface;
    private final SessionManager sessionManager;

    /**
     * A plain MutableLiveData holding the latest user result, which any newly attached observer
     * also receives.
     */
    private final MutableLiveData<Resource<User>> userResource = new MutableLiveData<>();

    private final SingleLiveEvent<Resource<UpdateUserResponse>> userUpdateResource = new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<BaseResponse>> passwordChangeResource =
            new SingleLiveEvent<>();

    /**
     * The last non-null user from the server; it stays null until a fetch or update returns one
     * and is kept, not cleared, when marked dirty.
     */
    private User userCache;

    /**
     * When true, retrieveUser refetches even with a cached user; it is cleared only when a
     * non-null user is cached.
     */
    private boolean isUserCacheDirty = false;

    @Inject
    UserRepository(final SessionManager sessionManager, final ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
        this.sessionManager = sessionManager;
        // Without this registration onLogout would never run, and a user cached before logout
        // would be served after the next login.
        sessionManager.addToLoginLogoutListeners(this);
    }

    public void retrieveUser() {
        // For example, after logout the flag is true, so a fetch runs even with a cached user;
        // with a clean, non-null cache the cached user is published at once with no loading state.
        if (isUserCacheDirty || userCache == null) {
            final Call<User> call = apiInterface.getUser();

            userResource.setValue(Resource.loading());
            call.enqueue(new FairyCallback<User>() {
                @Override
                protected void success(final User responseData) {
                    // A null body leaves the cache and the dirty flag unchanged, so success then
                    // publishes the previous cached user, or null if none was ever fetched.
                    refreshUserCache(responseData);
                    if (responseData != null) {
                        setUserPreferences(responseData);
                    }
                    userResource.setValue(Resource.success(userCache));
                }

                @Override
                protected void error(final FairyError error) {
                    userResource.setValue(Resource.error(error));
                }
            });
        } else {
            userResource.setValue(Resource.success(userCache));
        }
    }

    private void setUserPreferences(final User responseData) {
        sessionManager.setUserPhone(responseData.getPhone());
        // Joins the names with one space, so Ana and Lee give Ana Lee; a null part appears as the
        // text null under Java string concatenation.
        sessionManager.setUserName(responseData.getFirstName() + " " + responseData.getLastName());
        sessionManager.setUserPictureUrl(responseData.getAvatarUrl());
        sessionManager.setUserIsLoggedIn(true);
        sessionManager.setUsedRegisteredWithFacebook(responseData.isFbUser());
    }

    private void refreshUserCache(final User user) {
        if (user != null) {
            userCache = user;
            isUserCacheDirty = false;
        }
    }

    public LiveData<Resource<User>> getUser() {
        return userResource;
    }

    public void updateUser(final String firstName, final String lastName, final File imageFile) {
        final UpdateUserRequest request = new UpdateUserRequest(firstName, lastName, imageFile);
        final Call<UpdateUserResponse> call = apiInterface.updateUser(request.getMultipartBody());

        userUpdateResource.setValue(Resource.loading());
        call.enqueue(new FairyCallback<UpdateUserResponse>() {
            @Override
            protected void success(final UpdateUserResponse responseData) {
                // A null updated user leaves the old cache in place, and that old user is then
                // republished.
                refreshUserCache(responseData.getUpdatedUser());
                userUpdateResource.setValue(Resource.success(responseData));
                // Republishing keeps getUser observers in step without a new fetch; the stored
                // name and picture in SessionManager are not refreshed here.
                userResource.setValue(Resource.success(userCache));
            }

            @Override
            protected void error(final FairyError error) {
                userUpdateResource.setValue(Resource.error(error));
                // The failure is also pushed to the user stream, where it replaces the last
                // success until the next retrieveUser or update.
                userResource.setValue(Resource.error(error));
            }
        });
    }

    public void changePassword(final String oldPassword, final String newPassword, final String confirmNewPassword) {
        final ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword, confirmNewPassword);
        final Call call = apiInterface.changePassword(request);
        passwordChangeResource.setValue(Resource.loading());
        call.enqueue(new FairyValidationCallback<BaseResponse>() {
            @Override
            protected void error(final FairyError error) {
                passwordChangeResource.setValue(Resource.error(error));
            }

            @Override
            protected void success(final BaseResponse responseData) {
                passwordChangeResource.setValue(Resource.success(responseData));
            }
        });
    }

    public LiveData<Resource<UpdateUserResponse>> getUpdateUser() {
        return userUpdateResource;
    }

    public LiveData<Resource<BaseResponse>> getPasswordChangeResponse() {
        return passwordChangeResource;
    }

    /**
     * The cached user is not cleared; the next retrieveUser is forced to fetch, and the old user
     * remains if that fetch fails.
     */
    public void setUserCacheDirty() {
        isUserCacheDirty = true;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {
        setUserCacheDirty();
    }
}
