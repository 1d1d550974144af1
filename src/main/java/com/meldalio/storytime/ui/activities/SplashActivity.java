/*
 * Makes sure the app's expansion resources are present and valid, then checks a server-supplied
 * minimum app version, and finally either sends a logged-in user to the home screen or shows the
 * login, register and Facebook buttons. Resource work starts in onPostCreate through
 * ExpansionAssetsHelper, which reports validation, download progress and download states back
 * through expansionDownloadCallback. Validation success sets flags in SessionManager and the view
 * model, and that view model flag triggers the version request, whose response drives
 * setupLoginFunctionality. Facebook login results arrive through onActivityResult and the
 * CallbackManager, then go to the view model, whose login response picks the next screen. Each
 * resume repeats the version check once resources are recorded, re-shows the cellular download
 * dialog if needed and logs the user out when the device has no screen lock.
 */
package com.meldalio.storytime.ui.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;
import com.meldalio.storytime.R;
import com.meldalio.storytime.api.response.LoginWithFacebookResponse;
import com.meldalio.storytime.api.response.RequiredVersionResponse;
import com.meldalio.storytime.databinding.ActivitySplashBinding;
import com.meldalio.storytime.error.FacebookUserNotRegisteredError;
import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.model.user.FacebookUser;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.ui.expansion_files.AllowDownloadOnCellularDialogFragment;
import com.meldalio.storytime.ui.expansion_files.ExpansionAssetsHelper;
import com.meldalio.storytime.utils.ButtonsUtils;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;
import com.meldalio.storytime.utils.IntentStarter;
import com.meldalio.storytime.utils.KeyStoreWrapper;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.PermissionsUtils;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.utils.facebook_login_register.GetUserCallback;
import com.meldalio.storytime.utils.facebook_login_register.UserRequest;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import dagger.android.AndroidInjection;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Implements the dialog listener so AllowDownloadOnCellularDialogFragment can call
 * onResumeOnCellularClick when the user agrees to download over mobile data.
 */
public class SplashActivity extends AppCompatActivity implements AllowDownloadOnCellularDialogFragment.AllowDownloadOnCellularDialogListener {

    public static final String TAG = SplashActivity.class.getSimpleName()+"Tag";

    /**
     * Overwritten by every permission result from its first grant entry, whatever the request
     * code, so it only reflects the latest request.
     */
    public boolean permissionIsGranted;

    @Inject
    protected SessionManager sessionManager;

    @Inject
    protected FairyViewModelFactory viewModelFactory;

    /**
     * Activity-scoped view model built by the injected factory; it owns the LiveData streams
     * observed below.
     */
    private LoginRegisterViewModel viewModel;

    private ActivitySplashBinding binding;
    private Handler finishWithMessageHandler;
    /**
     * Null until readExpansionFiles runs in onPostCreate; the pause button and the cellular resume
     * handler both dereference it.
     */
    private ExpansionAssetsHelper expansionAssetsHelper;
    /**
     * Paused flag as currently shown on the pause button; a click hands this value to the helper
     * and then flips it.
     */
    private boolean mStatePaused;
    /**
     * Last download state shown; starts at 0, so the first real state always updates the status
     * text.
     */
    private int mState;
    private CallbackManager callbackManager;

    private ProgressBar mPB;
    private TextView mStatusText;
    private TextView mProgressFraction;
    private TextView mProgressPercent;
    private TextView mAverageSpeed;
    private TextView mTimeRemaining;

    private View mDashboard;
    private LinearLayout resourcesCheckingLayout;
    private Button mPauseButton;

    /**
     * True while the download waits for permission to use mobile data; saved in the bundle under
     * "isCellularDialogShown" and read by toggleCellularDialog.
     */
    private boolean showCellMessage;

    private AllowDownloadOnCellularDialogFragment dialog;
    /**
     * Anchor view handed to PermissionsUtils for rationale and settings messages.
     */
    private View rootLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(SplashActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Gives the layout binding a reference to this activity.
        binding.setSplashActivity(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginRegisterViewModel.class);

        rootLayout = findViewById(R.id.background_container);

        final View layout = findViewById(android.R.id.content);
        // The listener removes itself on its first call, so initUIandEvent runs exactly once,
        // after the first layout pass.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initUIandEvent();
            }
        });

        // The download views are looked up now, before any helper callback can touch them.
        initializeDownloadUI();

        if (savedInstanceState != null) {
            // The restored flag is acted on by toggleCellularDialog in onResume, so the cellular
            // dialog comes back after recreation.
            showCellMessage = savedInstanceState.getBoolean("isCellularDialogShown", false);
        }

        // Must exist before registerFacebookCallback uses it and before onActivityResult forwards
        // results to it.
        callbackManager = CallbackManager.Factory.create();

        registerFacebookCallback();

        // if first run of app -> populate database
        if(sessionManager.isFirstRun()) {
            // The first-run flag is not cleared here; it stays set until setupLoginFunctionality
            // clears it.
            viewModel.seedDatabase(this);
        }

        // Drives the flow after resources are ready: an outdated app gets a blocking update
        // dialog, otherwise login is set up. On ERROR (e.g. offline) login is set up too, and the
        // next resume checks the version again.
        viewModel.getRequiredVersionResponse().observe(this, new Observer<Resource<RequiredVersionResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<RequiredVersionResponse> resource) {
                switch (resource.status) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        // The required version comes as a double and is compared with the parsed
                        // constant 1.2. For example, required 1.3 shows the blocking update alert,
                        // while required 1.2 or 1.0 sets up login.
                        double requiredVersion = resource.data.getAppVersion();
                        double currentVersion = Double.parseDouble("1.2");
                        if (currentVersion < requiredVersion) {
                            showVersionAlert();
                        } else {
                            setupLoginFunctionality();
                        }
                        break;
                    case ERROR:
                        setupLoginFunctionality();
                        break;
                }
            }
        });

        // once expansion files are ready -> check the required app version
        if (!sessionManager.getHasExpansionFiles()) {
            viewModel.getHasExpansionFiles().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean hasExpansionFiles) {
                    // Null and false are ignored; only a true value starts the version request.
                    if (hasExpansionFiles != null && hasExpansionFiles) {
                        viewModel.getRequiredVersion();
                    }
                }
            });
        }
    }

    /**
     * Runs on each successful or failed version response, and so after every resume once resources
     * are recorded. It handles first run, routes or shows the login UI, and attaches the login
     * observers.
     */
    private void setupLoginFunctionality() {

        // On first run it records an analytics property, clears the flag so later calls skip this,
        // and opens the tutorial. The login checks below still run.
        if (sessionManager.isFirstRun()) {
            FirebaseAnalyticsUtil.logAnalyticsUserProperties(SplashActivity.this, "has_contacts", "false");
            sessionManager.setIsFirstRun(false);
            IntentStarter.gotoTutorialActivity(SplashActivity.this, false, null);
        }

        if (sessionManager.getUserIsLoggedIn()) {

            final SplashActivity activity = this;
            // After a 1500 ms pause the home screen opens and the splash finishes, so Back does
            // not return here.
            new Handler().postDelayed(() -> {
                IntentStarter.gotoHomeActivity(activity, true);
                activity.finish();
            }, 1500);

        } else {
            // Not logged in: reveals the three entry points, which the layout keeps hidden until
            // this point.
            binding.fbLoginButton.setVisibility(View.VISIBLE);
            binding.splashLoginBtn.setVisibility(View.VISIBLE);
            binding.splashRegisterTv.setVisibility(View.VISIBLE);
        }

        // Fed by the Facebook login flow started in registerFacebookCallback through
        // GetUserCallback.
        viewModel.getLoginWithFacebookResponse().observe(this, new Observer<Resource<LoginWithFacebookResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<LoginWithFacebookResponse> resource) {
                switch (resource.status) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        goToMainActivity();
                        // Finishing after starting home keeps the splash out of the back stack.
                        SplashActivity.this.finish();
                        break;
                    case ERROR:
                        if (resource.error instanceof FacebookUserNotRegisteredError) {
                            // A Facebook account with no app account opens registration with the
                            // profile the view model kept from the Facebook request.
                            FacebookUser user = viewModel.getFacebookRetrievedUser();
                            gotoRegisterActivity(user);
                        } else if (resource.error.getErrorType() == FairyError.ErrorType.ACCOUNT_NOT_VERIFIED) {
                            // An unverified account goes to SMS verification, using the phone
                            // number carried on the error.
                            gotoSMSVerificationActivity(resource.error.getPhone());
                        } else {
                            NotificationUtils.showLongToast(SplashActivity.this, getString(R.string.error_fb_login));
                        }
                        break;
                }
            }
        });

        // Separate boolean error stream from the view model; only a non-null true shows the toast.
        viewModel.getFbError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean facebookError) {
                if (facebookError != null && facebookError) {
                    NotificationUtils.showLongToast(SplashActivity.this, getString(R.string.error_fb_login));
                }
            }
        });
    }

    public void onLoginPressed(View view) {
        IntentStarter.gotoLoginActivity(SplashActivity.this, false);
    }

    public void onRegisterPressed(View view) {
        // Plain registration passes a null user, so nothing from Facebook is prefilled.
        gotoRegisterActivity(null);
    }

    private void gotoRegisterActivity(FacebookUser user) {
        IntentStarter.gotoRegisterActivity(SplashActivity.this, false, user);
    }

    public void onFacebookLoginPressed(View view) {
        // Asks for the public_profile and email read permissions; the outcome comes back through
        // onActivityResult to the callback registered on callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(
                this, Arrays.asList(
                        "public_profile", "email"));
    }

    /**
     * Called once from the global layout listener, after the views have been laid out.
     */
    protected void initUIandEvent() {
        setButtonsFont();
        // The OR keeps the existing paint flags and only adds underline to the register text.
        binding.splashRegisterTv.setPaintFlags(binding.splashRegisterTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void gotoSMSVerificationActivity(String userPhone) {
        IntentStarter.gotoVerifySmsCodeActivityWithFacebook(SplashActivity.this, false, userPhone);
    }

    private void goToMainActivity() {
        IntentStarter.gotoHomeActivity(this, true);
    }

    private void setButtonsFont() {
        ButtonsUtils.setFontToButton(binding.splashLoginBtn, "Lato-Bold.ttf", this);
        // Builds the same Lato Bold typeface from the assets fonts folder for the Facebook button
        // label, which is a TextView and not a Button.
        Typeface tfb = Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Bold.ttf");
        binding.fbBtnTv.setTypeface(tfb);
    }

    private void registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        loginResult.getAccessToken();
                        // On success it asks Facebook for the user's profile; GetUserCallback
                        // passes the result to the view model, which then produces the login
                        // response observed in setupLoginFunctionality.
                        UserRequest.makeUserRequest(new GetUserCallback(viewModel).getCallback());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("SplashActivity", "Login with fb was cancelled.");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("SplashActivity", "Error on fb login: " + exception.getLocalizedMessage());
                        // On an authorization error with a current token, logging out clears that
                        // session so the next attempt starts fresh. Every error path then shows
                        // the same toast.
                        if (exception instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                        NotificationUtils.showLongToast(SplashActivity.this, getString(R.string.error_fb_login));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards to the Facebook CallbackManager first so the SDK can handle its own request
        // code before the default handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once resources are recorded, every resume re-requests the required version. This is also
        // why a dismissed update alert appears again.
        if (sessionManager.getHasExpansionFiles()) {
            viewModel.getRequiredVersion();
        }

        // toggleCellularDialog only acts in the RESUMED state, so it is called here after
        // super.onResume.
        toggleCellularDialog();
        // Checked on every resume, so removing the screen lock while the app is in the background
        // logs the user out on return.
        checkHasPinOfPassSet();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkPermissions() {
        // Short-circuit AND: it stops at the first permission that is missing, requests only that
        // one and returns false. The rest are checked on a later call.
        return checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 11)
                && checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE, 12);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkSelfPermission(@NonNull String permission, int requestCode) {
        Log.d(TAG,"checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Requests permission.
            switch (requestCode){
                case 4:
                    requestStorageWritePermission();
                    break;
                case 11:
                    requestStorageReadPermission();
                    break;
                default:
                    ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }

            return false;
        } else {
            return true;
        }
    }

    private void requestStorageReadPermission() {
        checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, 11, R.string.permission_rationale_read_external_storage);
    }

    private void requestStorageWritePermission() {
        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 4, R.string.permission_rationale_write_external_storage);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkSelfPermission(@NonNull String permission, int requestCode, int stringId) {

        Log.d(TAG,"checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // You already have permission
            return true;
        } else {
            requestPermission(permission, requestCode, stringId);
            return false;
        }
    }

    private void requestPermission(String permission, int requestCode, int stringId) {
        // Requests a single permission under the given code; the result is handled by
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry is read. An empty array, which Android sends when the request is
        // interrupted, counts as denied.
        permissionIsGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);

        switch (requestCode) {
            case 4:
                if (permissionIsGranted) {
                    // Write access granted under code 4 restarts the expansion file preparation.
                    readExpansionFiles();
                } else {
                    // Denial under codes 4, 11 and 12 goes to the rationale-or-finish path, each
                    // with its own message.
                    showPermissionRationalOrFinish(requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_rationale_write_external_storage);
                }
                break;
            case 11:
                if (!permissionIsGranted) {
                    showPermissionRationalOrFinish(requestCode, Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_rationale_read_external_storage);
                }
                break;
            case 12:
                if (!permissionIsGranted) {
                    showPermissionRationalOrFinish(requestCode, Manifest.permission.ACCESS_NETWORK_STATE, R.string.permission_rationale_read_phone_state);
                }
                break;
            default: {
                // Any other request code finishes the activity after a one-second toast.
                finishWithMessage("This sample requires your permission to write to your device storage");
            }
        }

    }

    private void showPermissionRationalOrFinish(int requestCode, String permission, int stringId) {
        // If the system says a rationale should be shown, the request can be asked again.
        // Otherwise the user turned off further prompts, so they are sent to app settings and the
        // splash finishes after one second.
        if (PermissionsUtils.shouldShowRational(this,permission)) {
            PermissionsUtils.showPermissionsRational(this, rootLayout, permission, requestCode, stringId);
        } else {
            PermissionsUtils.gotoAppSettings(this, rootLayout, stringId);
            finishWithMessage(getString(stringId));
        }
    }

    private void checkHasPinOfPassSet() {
        // Without a device PIN or password, the session is cleared and a non-cancelable alert asks
        // the user to set one.
        if (!KeyStoreWrapper.isPassOrPinSet(this)) {
            sessionManager.logout();
            showLockScreenNotSetAlert();
        }
    }

    private void showVersionAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.new_version_alert_title);
        builder.setMessage(R.string.new_version_alert_message);
        builder.setPositiveButton(getString(R.string.new_version_alert_update), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                gotoPlayStore();
            }
        });

        // Not cancelable, so only the update button closes it.
        builder.setCancelable(false);

        // Skips showing when the activity is finishing, where a dialog could not attach to its
        // window.
        if (!isFinishing()) {
            builder.show();
        }
    }

    private void gotoPlayStore() {
        final String appPackageName = getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the store page built from this app's package name through a generic view intent.
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
        startActivity(intent);
    }

    public void openSettings() {
        // Opens the system screen for setting a new screen lock.
        Intent intent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
        startActivity(intent);
    }

    /**
     * Built once and reused, so repeated resumes never stack copies; the isShowing check below
     * adds to this.
     */
    AlertDialog pinAlertDialog;

    private void showLockScreenNotSetAlert() {
        if (pinAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.phone_insecure);
            builder.setMessage(R.string.no_screen_lock);
            builder.setPositiveButton(getString(R.string.set_pass), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    openSettings();
                }
            });

            builder.setCancelable(false);
            pinAlertDialog = builder.create();
        }

        if (pinAlertDialog != null && !pinAlertDialog.isShowing() && !isFinishing()) {
            pinAlertDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the cellular flag so onCreate can restore it after recreation.
        outState.putBoolean("isCellularDialogShown", showCellMessage);
        super.onSaveInstanceState(outState);
    }

    /**
     * Created when the activity is constructed, but its methods use views looked up in
     * initializeDownloadUI, so they rely on onCreate having run first.
     */
    private ExpansionAssetsHelper.ExpansionDownloadCallback expansionDownloadCallback = new ExpansionAssetsHelper.ExpansionDownloadCallback() {
        @Override
        public void onPreValidation() {
            // Before validation the wrapper and checking layout are shown and the download
            // dashboard is hidden.
            binding.exfWrapper.setVisibility(View.VISIBLE);
            resourcesCheckingLayout.setVisibility(View.VISIBLE);
            mDashboard.setVisibility(View.GONE);
        }

        @Override
        public void onValidationSuccessful() {
            resourcesCheckingLayout.setVisibility(View.GONE);
            binding.exfWrapper.setVisibility(View.GONE);
            // Records resources both persistently and in the view model; the view model flag fires
            // the observer set in onCreate, which starts the version check.
            sessionManager.setHasExpansionFiles();
            viewModel.setHasExpansionFiles();
        }

        @Override
        public void onValidationFailed() {
            resourcesCheckingLayout.setVisibility(View.GONE);
            mDashboard.setVisibility(View.VISIBLE);
            mStatusText.setText(R.string.text_validation_failed);

            // On failure the pause button becomes a cancel button that finishes the activity.
            mPauseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    finish();
                }
            });
            mPauseButton.setText(android.R.string.cancel);
        }

        @Override
        public void onDownloadProgress(DownloadProgressInfo progress) {
            mAverageSpeed.setText(getString(R.string.kilobytes_per_second,
                    Helpers.getSpeedString(progress.mCurrentSpeed)));
            mTimeRemaining.setText(getString(R.string.time_remaining,
                    Helpers.getTimeRemaining(progress.mTimeRemaining)));

            progress.mOverallTotal = progress.mOverallTotal;
            // Byte counts are shifted right by 8, dividing by 256, so they fit the int range of
            // the ProgressBar. For example, a 1,048,576-byte total gives a max of 4096; progress
            // is scaled the same way, so the ratio holds.
            mPB.setMax((int) (progress.mOverallTotal >> 8));
            mPB.setProgress((int) (progress.mOverallProgress >> 8));
            // Integer percentage: 300 of 1200 bytes gives 30000 / 1200 = 25%.
            mProgressPercent.setText(Long.toString(progress.mOverallProgress
                    * 100 /
                    progress.mOverallTotal) + "%");
            mProgressFraction.setText(Helpers.getDownloadProgressString
                    (progress.mOverallProgress,
                            progress.mOverallTotal));
        }

        @Override
        public void onDownloadStateChanged(int newState) {
            // Updates the status text first, even for a state that returns early below.
            setState(newState);
            boolean showDashboard = true;
            boolean showResourcesCheckingLayout = false;
            boolean indeterminate = true;
            boolean isPaused = false;
            // The cellular flag is reset on every state change, and only states 8 to 11 set it
            // again.
            showCellMessage = false;
            switch (newState) {
                case 1:
                case 2:
                case 3:
                    break;
                case 4:
                    indeterminate = false;
                    break;
                case 5:
                    // State 5 returns before any visibility, progress or button update; only the
                    // status text and the cleared cellular flag change.
                    return;
                case 7:
                case 12:
                case 14:
                case 15:
                case 16:
                case 18:
                case 19:
                    // These states keep the dashboard visible with a determinate bar and show the
                    // button in its paused form.
                    isPaused = true;
                    indeterminate = false;
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    // These states hide the dashboard, show the checking layout and set the
                    // cellular flag, so toggleCellularDialog below shows the dialog.
                    showCellMessage = true;
                    showDashboard = false;
                    showResourcesCheckingLayout = true;
                    indeterminate = false;
                    isPaused = true;
                    break;
                default:
                    // Any other state hides the dashboard and marks the download paused, leaving
                    // the bar indeterminate.
                    showDashboard = false;
                    isPaused = true;
                    break;
            }

            int newDashboardVisibility = showDashboard ? View.VISIBLE : View.GONE;
            int newCheckingLayoutVisibility = showResourcesCheckingLayout ? View.VISIBLE : View.GONE;
            // Visibility is set only when it actually changes.
            if (mDashboard.getVisibility() != newDashboardVisibility) {
                mDashboard.setVisibility(newDashboardVisibility);
            }
            if (resourcesCheckingLayout.getVisibility() != newCheckingLayoutVisibility) {
                resourcesCheckingLayout.setVisibility(newCheckingLayoutVisibility);
            }
            toggleCellularDialog();

            mPB.setIndeterminate(indeterminate);
            setButtonPausedState(isPaused);
        }

        @Override
        public boolean hasRequestStorageReadPermission() {
            // Checks the write-storage permission under code 4; it returns true only if it is
            // already granted, otherwise it starts a request.
            return checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 4, R.string.permission_rationale_write_external_storage);
        }

        @Override
        public boolean hasRequestStorageWritePermission() {
            // Checks the read-storage permission under code 11 with the same
            // request-and-return-false behavior.
            return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 11, R.string.permission_rationale_read_external_storage);
        }

        @Override
        public void initializeDownloadUI() {
            // Lets the helper ask the activity to look up the download views again.
            SplashActivity.this.initializeDownloadUI();
        }
    };

    private void setState(int newState) {
        // The text is updated only when the state changes.
        if (mState != newState) {
            mState = newState;
            mStatusText.setText(Helpers.getDownloaderStringResourceIDFromState(newState));
        }
    }

    private void setButtonPausedState(boolean paused) {
        mStatePaused = paused;
        // Paused shows the resume label and running shows the pause label, so the button always
        // offers the opposite action.
        int stringResourceID = paused ? R.string.text_button_resume :
                R.string.text_button_pause;
        mPauseButton.setText(stringResourceID);
    }

    private void readExpansionFiles() {
        // An intent for this same activity is given both to the helper factory and to
        // prepareExpansionFiles.
        Intent intent = new Intent(SplashActivity.this, SplashActivity.class);


        expansionAssetsHelper = ExpansionAssetsHelper.getExpansionHelperIn(SplashActivity.this, expansionDownloadCallback, intent, getApplicationContext(), 1, 1);
        Log.d(TAG,"Version code: 23");
        Log.d(TAG,"Main expandion file version: 1");
        Log.d(TAG,"Patch expandion file version: 1");


        try {
            // Any exception thrown while preparing the files ends the splash after a one-second
            // toast.
            expansionAssetsHelper.prepareExpansionFiles(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            finishWithMessage("Can't work without resources. Good byeeee!");
        }
    }



    private void finishWithMessage(String message) {
        final SplashActivity activity = this;
        // The Handler binds to the calling thread's looper. After 1000 ms the toast and finish are
        // posted to the UI thread.
        finishWithMessageHandler = new Handler();
        finishWithMessageHandler.postDelayed(() -> runOnUiThread(() -> {
            NotificationUtils.showShortToast(activity, message);
            activity.finish();
        }), 1000);

    }

    /**
     * Called from onCreate and again through the download callback; it re-binds the view fields
     * and the pause button click handler.
     */
    private void initializeDownloadUI() {
        resourcesCheckingLayout = (LinearLayout) findViewById(R.id.resourcesCheckingLayout);
        mPB = (ProgressBar) findViewById(R.id.dwnProgressBar);
        mStatusText = (TextView) findViewById(R.id.statusText);
        mProgressFraction = (TextView) findViewById(R.id.progressAsFraction);
        mProgressPercent = (TextView) findViewById(R.id.progressAsPercentage);
        mAverageSpeed = (TextView) findViewById(R.id.progressAverageSpeed);
        mTimeRemaining = (TextView) findViewById(R.id.progressTimeRemaining);
        mDashboard = findViewById(R.id.downloaderDashboard);
        mPauseButton = (Button) findViewById(R.id.pauseButton);

        mPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Hands the helper the current paused flag and then flips the button. It depends
                // on expansionAssetsHelper having been set in onPostCreate.
                expansionAssetsHelper.setStatePaused(mStatePaused);
                setButtonPausedState(!mStatePaused);
            }
        });
    }

    @Override
    public void onResumeOnCellularClick(DialogFragment dialog) {
        expansionAssetsHelper.resumeOnCell();
        // Clearing the flag keeps the next toggleCellularDialog call from showing the dialog
        // again.
        showCellMessage = false;
    }

    private void toggleCellularDialog() {
        // Outside RESUMED it returns at once; committing a fragment after the state is saved
        // throws IllegalStateException, and onResume calls this again later.
        if(getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        if (showCellMessage) {
            // A dialog already under the tag (shown before, or restored with the activity) is kept,
            // and showNow adds the new one at once, so repeated calls show a single dialog.
            if (getSupportFragmentManager().findFragmentByTag("AllowDownloadOnCellularDialogFragment") == null) {
                dialog = new AllowDownloadOnCellularDialogFragment();
                dialog.showNow(getSupportFragmentManager(), "AllowDownloadOnCellularDialogFragment");
            }
        }else {
            // Only drops the reference; a dialog already shown is not dismissed here.
            dialog = null;
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the view fields and callback targets exist when the
        // helper starts reporting.
        readExpansionFiles();
    }

    @Override
    protected void onStop(){
        super.onStop();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Leaving the screen cancels every notification this app has posted.
        notificationManager.cancelAll();
    }
}
