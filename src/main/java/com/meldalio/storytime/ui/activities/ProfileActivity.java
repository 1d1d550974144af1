/*
 * Profile screen built on PhotoUploadActivity, whose imageFile field holds a photo that has been
 * picked but not yet saved. initUIandEvent hides or prepares the password form and attaches three
 * observers: current user, profile update and password change. All three toggle one shared
 * progress bar, and only after they are attached does the activity ask the view model for the
 * user. The view model's avatar cacher is the one source for the picture: showUser fills it from
 * the server URL, a newly picked file replaces it, and showAvatar reads it back. Saving sends the
 * names and the pending file.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.model.User;
import com.meldalio.storytime.api.response.UpdateUserResponse;
import com.meldalio.storytime.databinding.ActivityProfileBinding;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.error.ValidationError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.PhotoUploadActivity;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.ProfileViewModel;

import dagger.android.AndroidInjection;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows the signed-in user, saves a new name and avatar, and changes the password. A Facebook user
 * has no password, so the password form is hidden.
 */
public class ProfileActivity extends PhotoUploadActivity {

    /**
     * Set by ProfileActivity_MembersInjector; it is protected so that class, in the same package,
     * can assign it.
     */
    @Inject
    protected SessionManager sessionManager;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    private ProfileViewModel viewModel;
    private ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the view model lookup below, because the factory is needed
        // to build ProfileViewModel.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        binding.setProfileActivity(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
    }

    @Override
    protected void initUIandEvent() {
        setupUI(binding.profileParentContainer);
        ButtonsUtils.setFontToButton(binding.profileSaveBtn, "Lato-Bold.ttf", this);
        ButtonsUtils.setFontToButton(binding.changePasswordBtn, "Lato-Bold.ttf", this);

        // The password fields get their visibility toggles only when the form is shown; for a
        // Facebook login the whole container is gone.
        if (viewModel.isUserLoggedInWithFacebook()) {
            binding.changePasswordContainer.setVisibility(View.GONE);
        } else {
            binding.oldPasswordTil.setPasswordVisibilityToggleEnabled(true);
            binding.newPasswordTil.setPasswordVisibilityToggleEnabled(true);
            binding.repeatPasswordTil.setPasswordVisibilityToggleEnabled(true);
        }

        // A failed update is also published here, so this observer is the one that reports it.
        viewModel.getUser().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(@Nullable Resource<User> userResource) {
                // The three observers share one progress bar, so whichever emission arrives last
                // decides whether it shows.
                switch (userResource.status) {
                    case LOADING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        // A SUCCESS with no data leaves the fields as they were.
                        if (userResource.data != null) {
                            showUser(userResource.data);
                        }
                        break;
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        showErrorMessageAsToast(userResource.error);
                        break;
                }
            }
        });

        viewModel.getUpdateUser().observe(this, new Observer<Resource<UpdateUserResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<UpdateUserResponse> updateResource) {
                switch (updateResource.status) {
                    case LOADING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        // Without this, a later user emission would keep showing the local file,
                        // and the next save would upload it again.
                        imageFile = null;
                        NotificationUtils.showLongToast(ProfileActivity.this, R.string.profile_saved);
                        break;
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        break;
                }
            }
        });

        viewModel.getPasswordChangeResponse().observe(this, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<BaseResponse> passwordResource) {
                switch (passwordResource.status) {
                    case LOADING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        // Emptying the fields after success means a second press stops at the
                        // empty old-password check instead of resending the same passwords.
                        binding.oldPasswordEt.setText("");
                        binding.newPasswordEt.setText("");
                        binding.repeatPasswordEt.setText("");
                        NotificationUtils.showLongToast(ProfileActivity.this, R.string.pass_change_confirm);
                        break;
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        // Errors go to the matching field where possible; see
                        // showPasswordChangeError.
                        showPasswordChangeError(passwordResource.error);
                        break;
                }
            }
        });

        // Requested last, after every observer is attached, so the first LOADING and the result
        // both reach them.
        viewModel.retrieveUser();
    }

    /**
     * A photo picked but not yet saved stays on screen when the user is published again.
     */
    private void showUser(User user) {
        // When a photo is pending, the cacher already holds that file and is not overwritten with
        // the server URL; showAvatar then draws whatever the cacher holds.
        binding.profilePhoneTv.setText(user.getPhone());
        binding.profileFirstNameEt.setText(user.getFirstName());
        binding.profileLastNameEt.setText(user.getLastName());
        if (imageFile == null) {
            viewModel.getAvatarCacher().cacheAvatar(user.getAvatarUrl());
        }
        showAvatar();
    }

    private void showAvatar() {
        Uri avatarUri = viewModel.getAvatarCacher().getAvatarUri();
        // A null or empty URI leaves the image view as it is, instead of giving Picasso nothing to
        // load.
        if (avatarUri != null && !avatarUri.toString().isEmpty()) {
            Picasso.get().load(avatarUri).into(binding.profileIv);
        }
    }

    /**
     * The server's own errors name the field they concern; a length error comes as a validation
     * error.
     */
    private void showPasswordChangeError(FairyError error) {
        // A null error is dropped without any message.
        if (error == null) return;
        // The type is checked before the class, so a server error of these two types lands on its
        // own field even if it is also a ValidationError. After that, a ValidationError with a
        // non-empty message goes under the new password, and everything else becomes a toast.
        switch (error.getErrorType()) {
            case OLD_PASSWORD_DOES_NOT_MATCH:
                binding.oldPasswordTil.setError(error.getErrorMessage());
                return;
            case NEW_PASSWORD_SAME_AS_OLD:
                binding.newPasswordTil.setError(error.getErrorMessage());
                return;
            default:
                break;
        }
        if (error instanceof ValidationError) {
            String errorMsg = ((ValidationError) error).getValidationErrorMessage(this);
            if (errorMsg != null && !errorMsg.isEmpty()) {
                binding.newPasswordTil.setError(errorMsg);
                return;
            }
        }
        showErrorMessageAsToast(error);
    }

    /**
     * Takes a View, so it does not override Activity.onBackPressed(); it hides the keyboard before
     * finishing.
     */
    public void onBackPressed(View view) {
        hideSoftKeyboard(this);
        finish();
    }

    public void onImageChange(View view) {
        startPhotoUpload();
    }

    @Override
    protected void onImageFileReadyToLoad(@NonNull File file) {
        viewModel.getAvatarCacher().cacheAvatar(file);
        showAvatar();
    }

    /**
     * Sends the names with the picked photo, if any; without one the avatar stays as it is.
     */
    public void onSavePressed(View view) {
        hideSoftKeyboard(this);
        binding.profileFirstNameTil.setError(null);
        binding.profileLastNameTil.setError(null);

        String firstName = binding.profileFirstNameEt.getText().toString();
        String lastName = binding.profileLastNameEt.getText().toString();

        // Both names are checked without returning early, so both fields can show an error at
        // once, unlike the password checks below.
        boolean valid = true;
        if (InputValidator.isInputEmpty(firstName)) {
            binding.profileFirstNameTil.setError(getString(R.string.error_no_input));
            valid = false;
        }
        if (InputValidator.isInputEmpty(lastName)) {
            binding.profileLastNameTil.setError(getString(R.string.error_no_input));
            valid = false;
        }
        if (valid) {
            viewModel.updateUser(firstName, lastName, imageFile);
        }
    }

    /**
     * Checks run in order and stop at the first failure, as on the password reset screen.
     */
    public void onChangePasswordPressed(View view) {
        hideSoftKeyboard(this);
        binding.oldPasswordTil.setError(null);
        binding.newPasswordTil.setError(null);
        binding.repeatPasswordTil.setError(null);

        String oldPassword = binding.oldPasswordEt.getText().toString();
        String newPassword = binding.newPasswordEt.getText().toString();
        String repeatPassword = binding.repeatPasswordEt.getText().toString();

        // Example: if no field is empty, new "abc" with repeat "abd" stops at the match check,
        // shows its error under repeat, and the complexity check is never reached.
        if (InputValidator.isInputEmpty(oldPassword)) {
            binding.oldPasswordTil.setError(getString(R.string.error_no_input));
            return;
        }
        if (InputValidator.isInputEmpty(newPassword)) {
            binding.newPasswordTil.setError(getString(R.string.error_no_input));
            return;
        }
        if (InputValidator.isInputEmpty(repeatPassword)) {
            binding.repeatPasswordTil.setError(getString(R.string.error_no_input));
            return;
        }
        if (!newPassword.equals(repeatPassword)) {
            binding.repeatPasswordTil.setError(getString(R.string.error_password_match));
            return;
        }
        // Complexity is judged by InputValidator; the message quotes the minimum length from
        // Constants.
        if (!InputValidator.checkForPasswordComplexity(newPassword)) {
            binding.newPasswordTil.setError(getString(R.string.error_password_invalid, String.valueOf(Constants.MIN_PASSWORD_CHARACTERS_LENGTH)));
            return;
        }

        // The repeat is sent as well, even though at this point it equals the new password.
        viewModel.changePassword(oldPassword, newPassword, repeatPassword);
    }

    @Override
    protected void deInitUIandEvent() {
    }
}
