/*
 * Second step of password recovery: takes the SMS code and a new password typed twice, confirms
 * with a dialog, then asks LoginRegisterViewModel to reset the password for the phone number from
 * the starting intent. resetPassword checks the fields in order and stops at the first problem.
 * Only when every check passes does showConfirmationDialog open a BasicDialog, whose onConfirm
 * callback parses the code and sends the request. initUIandEvent observes the response: success
 * shows a toast and opens the login screen, failure shows the error.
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
import com.meldalio.storytime.api.response.ForgotPasswordSecondResponse;
import com.meldalio.storytime.databinding.ActivityForgotPasswordSecondStepBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.base.BaseUtilsActivity;
import com.meldalio.storytime.ui.popups.BasicDialog;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ForgotPasswordSecondStepActivity extends BaseActivity implements BasicDialog.IActionListener {

    private ActivityForgotPasswordSecondStepBinding binding;
    private LoginRegisterViewModel viewModel;
    /**
     * Holds the latest confirmation dialog so onConfirm can dismiss it; each reset attempt
     * replaces it.
     */
    private BasicDialog basicDialog;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_second_step);
        binding.setForgotPasswordActivity(this);

        // Errors are enabled up front so later setError calls show under each field; the two
        // password fields also get the show/hide toggle.
        if (binding.smsCodeTil != null) {
            binding.smsCodeTil.setErrorEnabled(true);
        }
        if (binding.newPasswordTil != null) {
            binding.newPasswordTil.setPasswordVisibilityToggleEnabled(true);
            binding.newPasswordTil.setErrorEnabled(true);
        }
        if (binding.repeatPasswordTil != null) {
            binding.repeatPasswordTil.setPasswordVisibilityToggleEnabled(true);
            binding.repeatPasswordTil.setErrorEnabled(true);
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginRegisterViewModel.class);
    }

    /**
     * Bound from the layout as the reset button's click handler.
     */
    public void onResetPasswordPressed(View view) {
        resetPassword();
    }

    private void resetPassword() {
        String smsCode = binding.smsCodeEt.getText().toString();
        String newPassword = binding.newPasswordEt.getText().toString();
        String repeatPassword = binding.repeatPasswordEt.getText().toString();
        // Reset error message
        binding.smsCodeTil.setError(null);
        binding.newPasswordTil.setError(null);
        binding.repeatPasswordTil.setError(null);

        // Checks run in this order: code, new password, repeat, match, complexity. Only the first
        // failure is flagged, and nothing is sent.
        if (InputValidator.isInputEmpty(smsCode)) {
            binding.smsCodeTil.setError(getResources().getString(R.string.error_no_input));
            return;
        }
        if (InputValidator.isInputEmpty(newPassword)) {
            binding.newPasswordTil.setError(getResources().getString(R.string.error_no_input));
            return;
        }
        if (InputValidator.isInputEmpty(repeatPassword)) {
            binding.repeatPasswordTil.setError(getResources().getString(R.string.error_no_input));
            return;
        }

        // Example: 'abc123' and 'abc124' pass the empty checks but stop here, with the mismatch
        // shown under the repeat field.
        if (!newPassword.equals(repeatPassword)) {
            binding.repeatPasswordTil.setError(getResources().getString(R.string.error_password_match));
            return;
        }

        // The repeat check is redundant after equality but harmless. The length is only shown in
        // the message; the real rule is inside checkForPasswordComplexity.
        if (!InputValidator.checkForPasswordComplexity(newPassword) ||
                !InputValidator.checkForPasswordComplexity(repeatPassword)) {
            // The minimum length constant is formatted into the error text as a string and shown
            // under the new-password field.
            String invalidPasswordMessage = getString(R.string.error_password_invalid, String.valueOf(Constants.MIN_PASSWORD_CHARACTERS_LENGTH));
            binding.newPasswordTil.setError(invalidPasswordMessage);
            return;
        }

        // Passing every check only opens the dialog; the request itself is sent from onConfirm.
        showConfirmationDialog();
    }

    private void showConfirmationDialog() {
        basicDialog = new BasicDialog(this);
        basicDialog.setTitle(getString(R.string.pass_change_confirm));
        // This activity is the listener, so confirming the dialog calls onConfirm below.
        basicDialog.setActionListener(this);
        basicDialog.show();
    }

    @Override
    public void onConfirm() {
        // The dismiss is guarded so that a missing or already closed dialog is skipped.
        if (basicDialog != null && basicDialog.isShowing()) {
            basicDialog.dismiss();
        }

        String phone = "";
        Intent startingIntent = getIntent();
        if (startingIntent != null) {
            phone = startingIntent.getStringExtra("com.meldalio.storytime.currentPhone");
        }

        // The fields are read again at confirm time rather than carried over from resetPassword.
        String smsCode = binding.smsCodeEt.getText().toString();
        String newPassword = binding.newPasswordEt.getText().toString();

        int smsCodeInt = 0;
        // Examples: '0123' gives 123 and is sent. 'abc', or a value beyond int range, throws, is
        // logged and leaves 0. '0' or '-5' stays at or below zero. Each of the last three cases
        // shows the SMS error toast instead of sending a request.
        try {
            smsCodeInt = Integer.parseInt(smsCode);
        } catch (NumberFormatException e) {
            Log.e("ForgotPassword2Step", e.getMessage(), e);
        }

        if (smsCodeInt > 0) {
            viewModel.forgotPasswordSecondStep(smsCodeInt, phone, newPassword);
        } else {
            NotificationUtils.showShortToast(getApplicationContext(), R.string.error_sms);
        }
    }

    @Override
    protected void initUIandEvent() {
        ButtonsUtils.setFontToButton(binding.forgotPasswordResetBtn, "Lato-Bold.ttf", this);

        setupUI(binding.forgotPasswordParentContainer);

        binding.repeatPasswordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    resetPassword();
                    BaseUtilsActivity.hideSoftKeyboard(ForgotPasswordSecondStepActivity.this);
                }
                // Returning false leaves the Done action unconsumed after resetPassword runs.
                return false;
            }
        });

        viewModel.getForgotPasswordSecondStepResponse().observe(this, new Observer<Resource<ForgotPasswordSecondResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<ForgotPasswordSecondResponse> forgotPasswordSecondResponseResource) {
                switch (forgotPasswordSecondResponseResource.status) {
                    case LOADING:
                        // The spinner is visible only while the request is LOADING.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        NotificationUtils.showLongToast(ForgotPasswordSecondStepActivity.this,
                                getString(R.string.success_password_reset));
                        gotoLoginActivity();
                        break;
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        showErrorMessageAsToast(forgotPasswordSecondResponseResource.error);
                        break;
                }
            }
        });
    }

    private void gotoLoginActivity() {
        IntentStarter.gotoLoginActivity(this, true);
    }

    @Override
    protected void deInitUIandEvent() {
    }
}
