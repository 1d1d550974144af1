/*
 * First step of password recovery: collects the user's phone number and asks
 * LoginRegisterViewModel to start a reset for it. onCreate injects the factory, binds the layout
 * and creates the view model; initUIandEvent wires the keyboard Done action and observes the view
 * model's response. Both the send button and Done go through send(), which validates the input
 * before calling the view model. On success the server's message is shown as a toast and the
 * second-step screen opens with the full number.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.api.response.ForgotPasswordFirstResponse;
import com.meldalio.storytime.databinding.ActivityForgotPasswordFirstStepBinding;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.base.BaseUtilsActivity;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ForgotPasswordFirstStepActivity extends BaseActivity {

    private ActivityForgotPasswordFirstStepBinding binding;
    private LoginRegisterViewModel viewModel;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_first_step);
        binding.setForgotPasswordActivity(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginRegisterViewModel.class);
    }

    /**
     * Bound from the layout as the send button's click handler.
     */
    public void onSendPressed(View view) {
        send();
    }

    private void send() {
        // The local part is used only for the emptiness check; the full number is what the view
        // model receives.
        String currentPhone = binding.phoneView.getLocalNumber();
        String phone = binding.phoneView.getFullNumber();
        // Clears an error left by an earlier attempt before validating again.
        binding.phoneView.setError(null);

        if (InputValidator.isInputEmpty(currentPhone)) {
            binding.phoneView.setError(getResources().getString(R.string.error_no_input));
            return;
        }

        viewModel.forgotPasswordFirstStep(phone);
    }

    @Override
    protected void initUIandEvent() {
        // The send button's font is applied in code from the Lato-Bold asset.
        ButtonsUtils.setFontToButton(binding.forgotPasswordSendBtn, "Lato-Bold.ttf", this);

        setupUI(binding.forgotPasswordFirstStepParentContainer);
        binding.phoneView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    send();
                    BaseUtilsActivity.hideSoftKeyboard(ForgotPasswordFirstStepActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after send().
                return false;
            }
        });

        viewModel.getForgotPasswordFirstStepResponse().observe(this, new Observer<Resource<ForgotPasswordFirstResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<ForgotPasswordFirstResponse> forgotPasswordFirstResponseResource) {
                switch (forgotPasswordFirstResponseResource.status) {
                    case LOADING:
                        // The progress bar tracks the request: it is shown on LOADING and hidden
                        // on both SUCCESS and ERROR.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.GONE);
                        NotificationUtils.showLongToast(ForgotPasswordFirstStepActivity.this,
                                forgotPasswordFirstResponseResource.data.getMessage());
                        gotoForgotPasswordSecondStepScreen();
                        break;
                    case ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        showErrorMessageAsToast(forgotPasswordFirstResponseResource.error);
                        break;
                }
            }
        });
    }

    private void gotoForgotPasswordSecondStepScreen() {
        // The full number is read from the field again at navigation time and handed to the
        // second-step screen.
        IntentStarter.gotoForgotPasswordSecondStepActivity(this,
                false, binding.phoneView.getFullNumber());
    }

    @Override
    protected void deInitUIandEvent() {
    }
}
