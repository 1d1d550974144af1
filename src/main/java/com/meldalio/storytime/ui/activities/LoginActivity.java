/*
 * Drives the login screen: the view model checks the phone and password and sends the request, and
 * the activity only passes input on and reacts to what the view model publishes. onCreate injects
 * dependencies, inflates the bound layout and gets the view model. initUIandEvent then wires the
 * keyboard action and two observers: one shows field errors, the other follows the request through
 * its loading, success and error states. The login button and the keyboard Done action both go
 * through login(), which clears old errors before asking the view model again. Results lead to
 * home, to SMS verification or to a toast.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.api.response.LoginResponse;
import com.meldalio.storytime.databinding.ActivityLoginBinding;
import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.listeners.ILoginNavigationListener;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Login with phone and password. A good login opens home; an unverified account goes to SMS
 * verification with the phone the server returns. It is also the way into password reset.
 */
public class LoginActivity extends BaseActivity implements ILoginNavigationListener {

    /**
     * Log tag used by handleError; the value is the simple class name plus "Tag", so
     * "LoginActivityTag".
     */
    public static final String TAG = LoginActivity.class.getSimpleName() + "Tag";

    /**
     * Set by LoginActivity_MembersInjector when AndroidInjection.inject runs; it is protected so
     * that class, in the same package, can assign it.
     */
    @Inject
    protected SessionManager sessionManager;

    /**
     * Builds LoginRegisterViewModel, so it must be injected before onCreate asks
     * ViewModelProviders for the view model.
     */
    @Inject
    protected FairyViewModelFactory viewModelFactory;

    @Inject
    protected CallHistoryDao callHistoryDao;

    private LoginRegisterViewModel viewModel;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the view model lookup below, which reads viewModelFactory;
        // in the other order the lookup would get a null factory.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Gives the layout a reference to this activity, and starts the progress flag at false
        // until a request reports LOADING.
        binding.setLoginActivity(this);
        binding.setShowProgressBar(false);

        // ViewModelProviders keeps one view model per activity scope, so after a configuration
        // change the same instance comes back with the state it has published.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginRegisterViewModel.class);
    }

    @Override
    protected void initUIandEvent() {
        // Relies on binding and viewModel having been set in onCreate.
        setupUI(binding.loginParentContainer);
        ButtonsUtils.setFontToButton(binding.loginBtn, "Lato-Bold.ttf", this);
        binding.loginPasswordTil.setPasswordVisibilityToggleEnabled(true);

        // Done on the password keyboard logs in just like the button; returning false leaves the
        // action unconsumed, so the framework's default handling still runs.
        binding.loginPasswordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    hideSoftKeyboard(LoginActivity.this);
                }
                return false;
            }
        });

        // The view model emits only the last failed check, so one field shows an error at a time.
        viewModel.getValidationError().observe(this, new Observer<LoginRegisterViewModel.ValidationError>() {
            @Override
            public void onChanged(@Nullable LoginRegisterViewModel.ValidationError validationError) {
                // A null value has nothing to show.
                if (validationError == null) return;
                switch (validationError) {
                    case EMPTY_PHONE:
                        binding.loginPhoneView.setError(getString(R.string.error_no_input));
                        break;
                    case EMPTY_PASSWORD:
                        binding.loginPasswordTil.setError(getString(R.string.error_no_input));
                        break;
                    case SHORT_PASSWORD:
                        // The message is formatted with the minimum length taken from Constants.
                        binding.loginPasswordTil.setError(getString(R.string.error_password_invalid, String.valueOf(Constants.MIN_PASSWORD_CHARACTERS_LENGTH)));
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.getLoginResponse().observe(this, new Observer<Resource<LoginResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<LoginResponse> response) {
                // LOADING shows the bar; SUCCESS and ERROR both hide it before doing anything
                // else.
                switch (response.status) {
                    case LOADING:
                        binding.setShowProgressBar(true);
                        break;
                    case SUCCESS:
                        binding.setShowProgressBar(false);
                        goToMainActivity();
                        break;
                    case ERROR:
                        binding.setShowProgressBar(false);
                        // The verification screen logs in again with the typed password once the
                        // code is accepted.
                        if (response.error != null
                                && response.error.getErrorType() == FairyError.ErrorType.ACCOUNT_NOT_VERIFIED) {
                            IntentStarter.gotoVerifySmsCodeActivity(LoginActivity.this, false,
                                    response.error.getPhone(), binding.loginPasswordEt.getText().toString());
                        } else {
                            // Any other failure, including one with no error object, goes to the
                            // base class toast.
                            showErrorMessageAsToast(response.error);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Hides the keyboard before logging in; the Done path in initUIandEvent hides it after login
     * instead.
     */
    public void onLoginPressed(View view) {
        hideSoftKeyboard(this);
        login();
    }

    /**
     * Opens the first step of password reset directly, with no extras.
     */
    public void onForgotPasswordPressed(View view) {
        startActivity(new Intent(this, ForgotPasswordFirstStepActivity.class));
    }

    public void onRegisterPressed(View view) {
        IntentStarter.gotoRegisterActivity(this, false, null);
    }

    /**
     * The view model sends its second argument as the username, so the full international number
     * goes there; the local part is what it checks for emptiness.
     */
    @Override
    public void login() {
        // Errors are cleared first because the validation observer only ever sets them; without
        // this, a field the user has corrected would keep its old message.
        binding.loginPhoneView.setError(null);
        binding.loginPasswordTil.setError(null);
        viewModel.login(binding.loginPhoneView.getLocalNumber(),
                binding.loginPhoneView.getFullNumber(),
                binding.loginPasswordEt.getText().toString());
    }

    @Override
    public void goToMainActivity() {
        IntentStarter.gotoHomeActivity(this, true);
    }

    @Override
    public void handleError(Throwable error) {
        // Every error, whatever its kind, is logged with its stack trace and shown to the user as
        // the same network message.
        Log.e(TAG, error.getMessage(), error);
        NotificationUtils.showLongToast(this, R.string.error_network);
    }

    @Override
    protected void deInitUIandEvent() {
    }
}
