/*
 * Lets the user enter an SMS code for a phone number, verify it, ask for a new code, and on
 * success log in and open the home screen. The phone, password and Facebook flag come from the
 * intent and are kept across recreation through saved state. initUIandEvent attaches four LiveData
 * observers to the LoginRegisterViewModel. A successful verification sends either a phone and
 * password login or a Facebook login, and a successful login of either kind goes home. A
 * Handler-driven timer gates the resend button, unlocking it 20 seconds after setup and after each
 * resend.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.meldalio.storytime.R;
import com.meldalio.storytime.api.base.BaseResponse;
import com.meldalio.storytime.api.response.LoginResponse;
import com.meldalio.storytime.api.response.LoginWithFacebookResponse;
import com.meldalio.storytime.databinding.ActivityVerifySmsCodeBinding;
import com.meldalio.storytime.error.FacebookUserNotRegisteredError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.user.FacebookUser;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.InputValidator;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class VerifySmsCodeActivity extends BaseActivity {

  private String phoneNumberStr;
  private String passwordStr;

  /**
   * Chooses which login follows a successful verification: Facebook when true, phone and password
   * when false.
   */
  private boolean isFbLogin;

  private ActivityVerifySmsCodeBinding binding;
  private LoginRegisterViewModel viewModel;

  @Inject
  protected FairyViewModelFactory viewModelFactory;

  @Inject
  protected SessionManager sessionManager;

  /**
   * How long the resend button stays locked: 20000 ms, i.e. 20 seconds.
   */
  private static final long RESEND_BTN_ENABLE_PERIOD_MSEC = 20000L;

  /**
   * Resend presses are ignored while this is false, from creation until the runnable first runs.
   */
  private boolean isResendBtnEnabled = false;
  private int grayColor;
  private int whiteColor;

  //Used to re-enable the resend button 20 seconds after it was disabled
  private Handler enableResendBtnHandler = new Handler();

  /**
   * Posted to enableResendBtnHandler; each run unlocks the button and turns its text white.
   */
  private Runnable enableResendBtnRunnable = new Runnable() {
    @Override
    public void run() {
      enableResendBtn(true);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to run before ViewModelProviders.of below, which needs viewModelFactory.
    AndroidInjection.inject(this);

    grayColor = ContextCompat.getColor(this, R.color.gray);
    whiteColor = ContextCompat.getColor(this, R.color.white);

    // With no intent the phone and password become empty strings; with an intent that lacks the
    // extra they are null.
    phoneNumberStr = getIntent() != null ? getIntent().getStringExtra("com.meldalio.storytime.currentPhone") : "";
    passwordStr = getIntent() !=null ? getIntent().getStringExtra("com.meldalio.storytime.currentPassword") : "";
    isFbLogin = getIntent() != null ? getIntent().getBooleanExtra("com.meldalio.storytime.isFbLogin",false) : false;

    binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_sms_code);
    binding.setVerifySmsCodeActivity(this);

    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginRegisterViewModel.class);
  }

  public void onSendPressed(View view) {
    String smsCodeStr = binding.verifySmsCodeEt.getText().toString();

    // The previous error is cleared first so a valid retry does not keep showing it.
    binding.verifySmsCodeEt.setError(null);
    if(InputValidator.isInputEmpty(smsCodeStr)){
      binding.verifySmsCodeEt.setError(getResources().getString(R.string.error_no_input));
      return;
    }
    // The code is checked before the phone, so an empty code field is reported even when the phone
    // is also missing.
    if (InputValidator.isInputEmpty(phoneNumberStr)) {
      NotificationUtils.showLongToast(this, getString(R.string.error_no_phone));
      return;
    }

    // The result arrives through the getVerifySmsCodeResponse observer set up in initUIandEvent,
    // not as a return value.
    viewModel.verifySmsCode(binding.verifySmsCodeEt.getText().toString(), phoneNumberStr);
  }

  @Override
  protected void initUIandEvent() {
    setupUI(binding.verifySmsCodeParentContainer);

    ButtonsUtils.setFontToButton(binding.verifySmsCodeSendBtn, "Lato-Bold.ttf", this);
    ButtonsUtils.setFontToButton(binding.resendCodeBtn, "Lato-Bold.ttf", this);

    viewModel.getVerifySmsCodeResponse().observe(this, new Observer<Resource<BaseResponse>>() {
      @Override
      public void onChanged(@Nullable Resource<BaseResponse> response) {
        // Each observer reads the status straight from the emitted Resource; LOADING shows the
        // progress bar, and ERROR and SUCCESS hide it.
        Resource.Status status = response.status ;
        switch (status){
          case LOADING :
            binding.progressBar.setVisibility(View.VISIBLE);
            break;
          case ERROR :
            binding.progressBar.setVisibility(View.GONE);
            showErrorMessageAsToast(response.error);
            break;
          case SUCCESS:
            binding.progressBar.setVisibility(View.GONE);
            FirebaseAnalyticsUtil.logAnalyticsEvent(VerifySmsCodeActivity.this, "account_confirmed", null);
            NotificationUtils.showLongToast(VerifySmsCodeActivity.this, getString(R.string.success_sms_code_verify));
            // Verification alone does not sign in; the matching login request is sent next, and
            // its observer handles navigation.
            if(isFbLogin){
              sendFacebookLoginRequest();
            } else {
              sendLoginRequest();
            }
            break;
          default:
            break;
        }

        }
    });

    viewModel.getResendSmsCodeResponse().observe(this, new Observer<Resource<BaseResponse>>() {
      @Override
      public void onChanged(@Nullable Resource<BaseResponse> response) {
        Resource.Status status = response.status ;
        switch (status){
          case LOADING :
            binding.progressBar.setVisibility(View.VISIBLE);
            break;
          case ERROR :
            binding.progressBar.setVisibility(View.GONE);
            showErrorMessageAsToast(response.error);
            break;
          case SUCCESS:
            binding.progressBar.setVisibility(View.GONE);

            NotificationUtils.showLongToast(VerifySmsCodeActivity.this, getString(R.string.success_resend_code));
            break;
          default:
            break;
        }

      }
    });

    viewModel.getLoginResponse().observe(this, new Observer<Resource<LoginResponse>>() {
      @Override
      public void onChanged(@Nullable Resource<LoginResponse> response) {
        Resource.Status status = response.status ;
        switch (status){
          case LOADING :
            binding.progressBar.setVisibility(View.VISIBLE);
            break;
          case ERROR :
            binding.progressBar.setVisibility(View.GONE);
            showErrorMessageAsToast(response.error);
            break;
          case SUCCESS:
            binding.progressBar.setVisibility(View.GONE);

            goToMainActivity();
            break;
          default:
            break;
        }
      }
    });

    viewModel.getLoginWithFacebookResponse().observe(this, new Observer<Resource<LoginWithFacebookResponse>>() {
      @Override
      public void onChanged(@Nullable Resource<LoginWithFacebookResponse> response) {
        Resource.Status status = response.status ;
        switch (status){
          case LOADING :
            binding.progressBar.setVisibility(View.VISIBLE);
            break;
          case ERROR :
            binding.progressBar.setVisibility(View.GONE);
            // An unregistered Facebook user is sent to registration with the user held by the view
            // model; any other error is shown.
            if (response.error instanceof FacebookUserNotRegisteredError){
              gotoRegisterActivity(viewModel.getFacebookRetrievedUser());
            } else {
              showErrorMessageAsToast(response.error);
            }
            break;
          case SUCCESS:
            binding.progressBar.setVisibility(View.GONE);
            goToMainActivity();
            break;
          default:
            break;
        }
      }
    });
    // The first unlock is armed here, so the resend button stays locked for the first 20 seconds
    // on screen.
    enableResendBtnHandler.postDelayed(enableResendBtnRunnable, RESEND_BTN_ENABLE_PERIOD_MSEC);
  }

  private void gotoRegisterActivity(FacebookUser user) {
    IntentStarter.gotoRegisterActivity(this,false, user);
  }

  private void sendFacebookLoginRequest() {
    viewModel.sendLoginWithFacebookRequest();
  }

  /**
   * Uses the phone and password from the intent or saved state; the password is null if no
   * password extra was given.
   */
  private void sendLoginRequest() {
    viewModel.sendLoginRequest(phoneNumberStr, passwordStr);
  }


  /**
   * When unlocked, one press requests a new code, locks the button again and re-arms the 20-second
   * timer; presses while locked do nothing.
   */
  public void onResendCodePressed(View view) {
    if(isResendBtnEnabled){
      viewModel.resendSmsCode(phoneNumberStr);

      enableResendBtn(false);
      enableResendBtnHandler.postDelayed(enableResendBtnRunnable, RESEND_BTN_ENABLE_PERIOD_MSEC);
    }
  }

  /**
   * Only the flag and text color change, white when enabled and gray when not; the button stays
   * clickable, and onResendCodePressed does the gating.
   */
  private void enableResendBtn(boolean enableBtn){
    isResendBtnEnabled = enableBtn;
    binding.resendCodeBtn.setTextColor(enableBtn ? whiteColor : grayColor);
  }

  private void goToMainActivity(){
    IntentStarter.gotoHomeActivity(this, true);
  }

  @Override
  protected void deInitUIandEvent() {
    // Passing null removes every pending callback on this Handler, so the unlock runnable cannot
    // run after teardown.
    enableResendBtnHandler.removeCallbacksAndMessages(null);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Restored values replace those read from the intent in onCreate.
    phoneNumberStr = savedInstanceState.getString("com.meldalio.storytime.currentPhone");
    passwordStr = savedInstanceState.getString("com.meldalio.storytime.currentPassword");
    isFbLogin = savedInstanceState.getBoolean("com.meldalio.storytime.isFbLogin", false);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves the three values under the same keys the intent uses, which onRestoreInstanceState
    // reads back.
    outState.putString("com.meldalio.storytime.currentPhone", phoneNumberStr);
    outState.putString("com.meldalio.storytime.currentPassword", passwordStr);
    outState.putBoolean("com.meldalio.storytime.isFbLogin", isFbLogin);
    super.onSaveInstanceState(outState);
  }
}
