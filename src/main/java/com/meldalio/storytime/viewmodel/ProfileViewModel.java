/*
 * Serves the profile screen by forwarding user retrieval, profile updates and password changes to
 * UserRepository, whose LiveData getters carry each result back. It also exposes the injected
 * AvatarCacher and checks whether a Facebook token is active.
 */
package com.meldalio.storytime.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.facebook.AccessToken;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.User;
import com.meldalio.storytime.api.response.UpdateUserResponse;
import com.meldalio.storytime.repository.UserRepository;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.utils.AvatarCacher;

import java.io.File;

import javax.inject.Inject;

public class ProfileViewModel extends ViewModel {

    private final UserRepository userRepository;
    private AvatarCacher avatarCacher;


    @Inject
    public ProfileViewModel(UserRepository repository, AvatarCacher avatarCacher) {
        this.userRepository = repository;
        this.avatarCacher = avatarCacher;
    }

    /**
     * Unlike LoginRegisterViewModel.retrieveUser, this does not flag the user cache dirty first;
     * the result arrives through getUser.
     */
    public void retrieveUser() {
        userRepository.retrieveUser();
    }

    public void updateUser(String firstName, String lastName, File avatarImage) {
        userRepository.updateUser(firstName, lastName, avatarImage);
    }

    public LiveData<Resource<User>> getUser() {
        return userRepository.getUser();
    }

    public LiveData<Resource<UpdateUserResponse>> getUpdateUser() {
        return userRepository.getUpdateUser();
    }

    public AvatarCacher getAvatarCacher() {
        return avatarCacher;
    }

    /**
     * All three strings go to the repository as given; nothing here checks that the repeated
     * password matches.
     */
    public void changePassword(String oldPassword, String newPassword, String repeatNewPassword) {
        userRepository.changePassword(oldPassword, newPassword, repeatNewPassword);
    }

    public LiveData<Resource<BaseResponse>> getPasswordChangeResponse() {
        return userRepository.getPasswordChangeResponse();
    }

    /**
     * Only token presence and expiry count here, with no register flag as in
     * LoginRegisterViewModel.
     */
    public boolean isUserLoggedInWithFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

}
