/*
 * Collects sign-up details, checks them on screen and hands them to LoginRegisterViewModel, which
 * publishes the registration result as a LiveData resource that this screen observes. onCreate
 * injects dependencies, binds the layout and reads an optional Facebook user from the launching
 * intent. When the view model reports a Facebook login, the password fields are hidden and the
 * name and avatar are prefilled. onRegisterPressed checks the fields and then the policy checkbox
 * before calling register with the chosen image file. A successful result logs analytics, resets
 * the has-contacts flag and moves on to SMS verification with the phone number.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.databinding.ActivityRegisterBinding;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.error.ValidationError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.user.FacebookUser;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.PhotoUploadActivity;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import dagger.android.AndroidInjection;

import java.io.File;

import javax.inject.Inject;

public class RegisterActivity extends PhotoUploadActivity {

    private ActivityRegisterBinding binding;

    @Inject
    protected SessionManager sessionManager;

    @Inject
    protected FairyViewModelFactory viewModelFactory;
    private LoginRegisterViewModel viewModel;

    private Target target;

    /**
     * Holds the user parceled in the intent extras; the later steps read the user back from the
     * view model instead of this field.
     */
    FacebookUser facebookUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model lookup below, because viewModelFactory stays
        // null until it runs.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setRegisterActivity(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginRegisterViewModel.class);

        // Extras are absent when the screen opens without a Facebook login, so neither Facebook
        // setter runs here.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            facebookUser = data.getParcelable("com.meldalio.storytime.fbUser");
            viewModel.setFacebooUser(facebookUser);
            // Registration counts as Facebook-based only when the parcel held a user; extras
            // without that key give null and therefore false.
            viewModel.setRegisterWithFacebook(facebookUser != null);
        }

        if (viewModel.isUserLoggedInWithFacebook()) {
            populateFormWithFacebookData();
        }
    }

    private void populateFormWithFacebookData() {
        // The password fields are hidden because Facebook sign-ups skip the password checks in
        // isValidPersonalInfo and send no password to verification.
        binding.registerPasswordTil.setVisibility(View.GONE);
        binding.registerRepeatPasswordTil.setVisibility(View.GONE);

        FacebookUser facebookUser = viewModel.getFacebookRetrievedUser();
        // The password fields stay hidden even when no user was retrieved; only the prefill is
        // skipped.
        if (facebookUser == null) return;
        binding.registerFirstNameTv.setText(facebookUser.getFirstName());
        binding.registerLastNameTv.setText(facebookUser.getLastName());
        String urlAvatarPhoto = facebookUser.getProfilePicture();
        // Picasso loads the remote profile picture asynchronously into the avatar view only;
        // imageFile is not set here.
        Picasso.get().load(urlAvatarPhoto).into(binding.profileIv);
    }

    @Override
    protected void initUIandEvent() {
        setupUI(binding.registerParentContainer);

        ButtonsUtils.setFontToButton(binding.registerBtn, "Lato-Bold.ttf", this);

        binding.privacyTv.setOnClickListener((View v) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy_link)));
            startActivity(intent);
        });

        binding.registerPasswordTil.setPasswordVisibilityToggleEnabled(true);
        binding.registerRepeatPasswordTil.setPasswordVisibilityToggleEnabled(true);

        // The observer is tied to this activity's lifecycle, so updates are delivered only while
        // it is active and stop once it is destroyed.
        viewModel.getRegisterResponse().observe(this, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<BaseResponse> registerResource) {
                // registerResource is read without a null check, so the view model must post a
                // non-null resource.
                switch (registerResource.status) {
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        showErrorMessageAsToast(registerResource.error);
                        // The Facebook avatar image is deleted after both failure and success; a
                        // LOADING update leaves it in place.
                        viewModel.deleteFbAvatarImage(RegisterActivity.this);
                        break;
                    case LOADING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        logAnalytics();
                        viewModel.deleteFbAvatarImage(RegisterActivity.this);
                        // The Facebook state is read again here to pick the verification route,
                        // which decides whether a password is forwarded.
                        gotoVerifySMSActivity(viewModel.isUserLoggedInWithFacebook());
                        break;
                }
            }
        });

        viewModel.getFbError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean facebookError) {
                // A null value and false both mean no error; only an explicit true shows the
                // toast.
                if (facebookError != null && facebookError) {
                    NotificationUtils.showLongToast(RegisterActivity.this, getString(R.string.error_fb_login));
                }
            }
        });

    }

    /**
     * Each successful sign-up starts with no contacts, so the session flag and the analytics user
     * property are both set to false together.
     */
    private void logAnalytics() {
        FirebaseAnalyticsUtil.logAnalyticsEvent(RegisterActivity.this, "sign_up", null);
        sessionManager.setHasContacts(false);
        FirebaseAnalyticsUtil.logAnalyticsUserProperties(RegisterActivity.this, "has_contacts", "false");
    }

    /**
     * A ValidationError with a non-empty message takes priority. If the error is of another type,
     * or its message is null or empty, the generic message is shown, either from a string resource
     * or as raw text. A null error shows nothing.
     */
    @Override
    public void showErrorMessageAsToast(FairyError fairyError) {
        if (fairyError != null) {
            if (fairyError instanceof ValidationError) {
                String errorMsg = ((ValidationError) fairyError).getValidationErrorMessage(this);
                if (errorMsg != null && !errorMsg.isEmpty()) {
                    NotificationUtils.showLongToast(this, errorMsg);
                    return;
                }
            }
            if (fairyError.shouldReadMsgFromRes()) {
                NotificationUtils.showLongToast(this, getString(fairyError.getErrorStringResId()));
            } else {
                NotificationUtils.showLongToast(this, fairyError.getErrorMessage());
            }
        }
    }

    private void gotoSMSVerificationActivity(String smsCode) {
    }

    /**
     * Facebook users go on without a password, while other users carry the typed password. Both
     * routes pass false and the phone view's full number.
     */
    private void gotoVerifySMSActivity(boolean isFacebook) {
        if (isFacebook) {
            IntentStarter.gotoVerifySmsCodeActivityWithFacebook(this, false, binding.registerPhoneView.getFullNumber());
        } else {
            IntentStarter.gotoVerifySmsCodeActivity(this, false, binding.registerPhoneView.getFullNumber(), binding.registerPasswordTv.getText().toString());
        }
    }

    public void onImageChange(View view) {
        startPhotoUpload();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onImageFileReadyToLoad(@NonNull File file) {
        Picasso.get().load(file).into(binding.profileIv);
    }

    /**
     * The fields are checked first, so field errors appear even when the policy box is unchecked.
     * The policy toast shows only after the fields pass. For a Facebook sign-up, the hidden
     * password field is still read and sent.
     */
    public void onRegisterPressed(View view) {
        if (!isValidPersonalInfo()) return;
        if (!hasAgreedConditions()) return;

        viewModel.register(this, binding.registerFirstNameTv.getText().toString(),
                binding.registerLastNameTv.getText().toString(),
                binding.registerPhoneView.getFullNumber(),
                binding.registerPasswordTv.getText().toString(),
                imageFile);
    }

    private boolean hasAgreedConditions() {
        if (binding.policyCb.isChecked()) {
            return true;
        } else {
            NotificationUtils.showShortToast(getApplicationContext(), R.string.error_policy);
            return false;
        }
    }

    /**
     * All errors are cleared first so stale messages from an earlier attempt disappear. Each check
     * then sets its own error and clears valid instead of returning, so every bad field is flagged
     * in one pass.
     */
    private boolean isValidPersonalInfo() {
        binding.registerLastNameTil.setError(null);
        binding.registerFirstNameTil.setError(null);
        binding.registerPhoneView.setError(null);
        binding.registerPasswordTil.setError(null);
        binding.registerRepeatPasswordTil.setError(null);

        String lastName = binding.registerLastNameTv.getText().toString();
        String firstName = binding.registerFirstNameTv.getText().toString();
        // The local number is checked here, with the country code passed separately. Registration
        // itself sends the full number.
        String phone = binding.registerPhoneView.getLocalNumber();
        String password = binding.registerPasswordTv.getText().toString();
        String repeatPassword = binding.registerRepeatPasswordTv.getText().toString();

        boolean valid = true;

        if (InputValidator.isInputEmpty(lastName)) {
            binding.registerLastNameTil.setError(getResources().getString(R.string.error_no_input));
            valid = false;
        }
        if (InputValidator.isInputEmpty(firstName)) {
            binding.registerFirstNameTil.setError(getResources().getString(R.string.error_no_input));
            valid = false;
        }
        if (InputValidator.isInputEmpty(phone)) {
            binding.registerPhoneView.setError(getResources().getString(R.string.error_no_input));
            valid = false;
        } else if (!InputValidator.isPhoneValid(phone, binding.registerPhoneView.getCountryCode())) {
            binding.registerPhoneView.setError(getResources().getString(R.string.error_phone_invalid));
            valid = false;
        }
        // Facebook sign-ups stop here, so the password fields hidden in
        // populateFormWithFacebookData are never checked.
        if (viewModel.isUserLoggedInWithFacebook()) {
            return valid;
        }

        if (InputValidator.isInputEmpty(password)) {
            binding.registerPasswordTil.setError(getResources().getString(R.string.error_no_input));
            valid = false;
        }
        if (InputValidator.isInputEmpty(repeatPassword)) {
            binding.registerRepeatPasswordTil.setError(getResources().getString(R.string.error_no_input));
            valid = false;
        }
        // A mismatch returns false at once, but the empty-field errors set above stay visible. Two
        // empty fields are equal, so they fall through to the complexity check.
        if (!password.equals(repeatPassword)) {
            binding.registerRepeatPasswordTil.setError(getResources().getString(R.string.error_password_match));
            return false;
        } else {
            // The two passwords are equal at this point, so either call alone decides the outcome.
            if (!InputValidator.checkForPasswordComplexity(password) || !InputValidator.checkForPasswordComplexity(repeatPassword)) {
                // Both fields get the same message, which is formatted with the minimum length.
                String errorMsg = getString(R.string.error_password_invalid, String.valueOf(Constants.MIN_PASSWORD_CHARACTERS_LENGTH));
                binding.registerRepeatPasswordTil.setError(errorMsg);
                binding.registerPasswordTil.setError(errorMsg);
                return false;
            }
        }

        // Here valid still carries any name, phone or empty-password failure found above.
        return valid;
    }

    /*
    * CLEAN UP AND RELEASE RESOURCES
    * */
    @Override
    protected void onDestroy() {
        // This cancels a pending Picasso load bound to target before the activity is torn down;
        // when target is null, nothing is cancelled.
        if (target != null)
            Picasso.get().cancelRequest(target);
        super.onDestroy();
    }

}
