/*
 * Drives the sign-up and sign-in screens from the launcher, checking both the screen messages and
 * the accounts the test server then holds. SMS codes are read back from the server's last message
 * to a number through code(). Numbers are typed without their three-character prefix, as
 * "722000301" for "+40722000301". A Facebook identity, a gallery picture and a server upload limit
 * are set as system properties before the flow that needs them, and clearSettings removes them all
 * after every test. The last two tests go past the screens to LoginRegisterViewModel and
 * SessionManager, waiting on LiveData through settled() until a request ends.
 */
package com.meldalio.storytime.ui.activities;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.meldalio.storytime.AppTest;
import com.meldalio.storytime.error.ValidationError;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.IOException;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign-up and sign-in from the launcher: register (with a gallery picture), the SMS code and its
 * resend, login with phone and password, forgot password, and Facebook login and sign-up, each
 * with a harmless mistake on the way.
 */
public class SignInJobsTest extends AppTest {

    /**
     * Names and password are fixed. Only the local number and the repeated password vary, so one
     * call can produce either a mismatch or a valid form.
     */
    private void fillRegister(String local, String repeat) {
        phone.type("register_first_name_tv", "Ana");
        phone.type("register_last_name_tv", "Pop");
        phone.type("phone_et", local);
        phone.type("register_password_tv", "secret1");
        phone.type("register_repeat_password_tv", repeat);
        phone.tap("register_btn");
    }

    private void openRegister() {
        launchPastTutorial();
        assertTrue(phone.tap("Create an account"));
        assertTrue(phone.waitForActivity(RegisterActivity.class, TIMEOUT));
    }

    /**
     * Keeps the digits before the first non-digit of the last SMS, so a message like "123456 is
     * your code" gives "123456".
     */
    private String code(String fullPhone) {
        return server.lastSms(fullPhone).replaceAll("\\D.*", "");
    }

    @Test
    public void registerThenVerifyTheSmsCodeOpensHome() {
        openRegister();
        // "712345678" is refused as a phone number and "secret2" does not repeat "secret1", so
        // both field errors show.
        fillRegister("712345678", "secret2");
        assertNotNull(phone.find("The passwords do not match."));
        assertNotNull(phone.find("This phone number is not valid."));
        // Valid fields are not enough: with the policy box still unticked, the screen stays on
        // RegisterActivity.
        fillRegister("722000301", "secret1");
        assertTrue(phone.current() instanceof RegisterActivity);
        phone.tap("policy_cb");
        // Resubmits the values already typed, now with the policy accepted.
        phone.tap("register_btn");
        assertTrue(phone.waitForActivity(VerifySmsCodeActivity.class, TIMEOUT));
        // A made-up code must be refused and must leave the user on the verify screen.
        phone.type("verify_sms_code_et", "111111");
        phone.tap("verify_sms_code_send_btn");
        assertTrue(waitForToast("The code is invalid or has expired."));
        assertTrue(phone.current() instanceof VerifySmsCodeActivity);
        phone.type("verify_sms_code_et", code("+40722000301"));
        phone.tap("verify_sms_code_send_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void loginWithWrongPasswordThenUnverifiedAccountGoesToTheSmsCodeWhichIsResentAfterItsCooldown() {
        openRegister();
        // The box is ticked before filling, so the form goes straight through to the SMS step.
        phone.tap("policy_cb");
        fillRegister("722000302", "secret1");
        assertTrue(phone.waitForActivity(VerifySmsCodeActivity.class, TIMEOUT));
        // Two backs leave the verify and register screens and return to the launcher with its Log
        // in button.
        phone.back();
        phone.back();
        assertNotNull(phone.waitForText("Log in", TIMEOUT));
        phone.tap("Log in");
        assertTrue(phone.waitForActivity(LoginActivity.class, TIMEOUT));
        phone.type("phone_et", "722000302");
        phone.type("login_password_et", "wrong12");
        phone.tap("login_btn");
        // A wrong password is refused with a toast. The right password for an account that was
        // never verified leads to the SMS step instead of Home.
        assertTrue(waitForToast("The phone or password is wrong."));
        assertTrue(phone.current() instanceof LoginActivity);
        phone.type("login_password_et", "secret1");
        phone.tap("login_btn");
        assertTrue(phone.waitForActivity(VerifySmsCodeActivity.class, TIMEOUT));
        // A resend 500 ms later must leave the last SMS unchanged. After 20 seconds of device time
        // have passed, a new and different code is sent.
        String sent = code("+40722000302");
        phone.tap("resend_code_btn");
        phone.waitFor(500);
        assertEquals(sent, code("+40722000302"));
        phone.passTime(20000);
        phone.tap("resend_code_btn");
        assertTrue(waitForToast("A new code was sent."));
        assertNotEquals(sent, code("+40722000302"));
        phone.type("verify_sms_code_et", code("+40722000302"));
        phone.tap("verify_sms_code_send_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void forgotPasswordWithTheSmsCodeThenLoginWithTheNewPassword() throws Exception {
        String number = register("Ema", "Pop");
        openLogin();
        // With the phone empty and a three-letter password, both field errors show.
        phone.type("login_password_et", "abc");
        phone.tap("login_btn");
        assertNotNull(phone.find("This field is required."));
        assertNotNull(phone.find("The password must have at least 6 characters."));
        phone.tap("forgot_password_tv");
        assertTrue(phone.waitForActivity(ForgotPasswordFirstStepActivity.class, TIMEOUT));
        // The form takes the number without its three-character prefix.
        phone.type("phone_et", number.substring(3));
        phone.tap("forgot_password_send_btn");
        assertTrue(phone.waitForActivity(ForgotPasswordSecondStepActivity.class, TIMEOUT));
        // Passwords that differ are caught first. Once they match, the non-digit code is refused
        // with a toast after the dialog is confirmed.
        phone.type("sms_code_et", "abcdef");
        phone.type("new_password_et", "newpass3");
        phone.type("repeat_password_et", "newpass4");
        phone.tap("forgot_password_reset_btn");
        assertNotNull(phone.find("The passwords do not match."));
        phone.type("repeat_password_et", "newpass3");
        phone.tap("forgot_password_reset_btn");
        assertTrue(phone.tap("dialog_ok"));
        assertTrue(waitForToast("Please enter the code from the SMS."));
        // With the real code the reset succeeds, and confirming the dialog returns to login, where
        // the new password opens Home.
        phone.type("sms_code_et", code(number));
        phone.tap("forgot_password_reset_btn");
        assertTrue(phone.tap("dialog_ok"));
        assertTrue(phone.waitForActivity(LoginActivity.class, TIMEOUT));
        phone.type("phone_et", number.substring(3));
        phone.type("login_password_et", "newpass3");
        phone.tap("login_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void facebookCancelThenSignUpWithTheIdentityThenFacebookLoginOpensHome() throws Exception {
        // A 40 by 40 picture file, given by its URI, stands as the Facebook profile picture.
        File picture = picture(40, 40);
        String id = "s12" + System.nanoTime();
        System.setProperty("storytime.facebook.name", "Dan Ionescu");
        System.setProperty("storytime.facebook.picture", picture.toURI().toString());
        System.setProperty("storytime.facebook.id", id);
        // With cancel set, the login button leaves the app on the splash screen. Once cleared, an
        // unknown Facebook id opens the register form prefilled with the name and without password
        // fields.
        System.setProperty("storytime.facebook.cancel", "true");
        launchPastTutorial();
        phone.tap("fb_login_button");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof SplashActivity);
        System.clearProperty("storytime.facebook.cancel");
        phone.tap("fb_login_button");
        assertTrue(phone.waitForActivity(RegisterActivity.class, TIMEOUT));
        assertNotNull(phone.find("Ionescu"));
        assertNull(phone.find("register_password_tv"));
        String number = newNumber();
        phone.type("phone_et", number.substring(3));
        phone.tap("policy_cb");
        phone.tap("register_btn");
        assertTrue(phone.waitForActivity(VerifySmsCodeActivity.class, TIMEOUT));
        phone.type("verify_sms_code_et", code(number));
        phone.tap("verify_sms_code_send_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        // Logging in to the server with the same Facebook token must return the account registered
        // here, with the phone that was typed and an avatar set.
        JsonObject user = call("POST", "api/auth/login-with-facebook", null,
                "{\"access_token\":\"fb-" + id + "\"}").getAsJsonObject("user");
        assertEquals(number, user.get("phone").getAsString());
        assertFalse(user.get("avatar_url").getAsString().isEmpty());
        // After logout, the same Facebook identity signs straight in to Home, since the account
        // now exists.
        phone.tap("dropdown_custom_icon_menu");
        phone.tap("menu_logout");
        assertTrue(phone.waitForActivity(SplashActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Log in", TIMEOUT));
        phone.tap("fb_login_button");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void facebookSignUpWhosePictureFailsToLoadStillSendsTheForm() {
        System.setProperty("storytime.facebook.name", "Eli Radu");
        // The picture URI names a file that does not exist, and registering must still reach the
        // SMS step.
        System.setProperty("storytime.facebook.picture", new File("no-such-picture.png").toURI().toString());
        System.setProperty("storytime.facebook.id", "s26" + System.nanoTime());
        launchPastTutorial();
        phone.tap("fb_login_button");
        assertTrue(phone.waitForActivity(RegisterActivity.class, TIMEOUT));
        phone.type("phone_et", newNumber().substring(3));
        phone.tap("policy_cb");
        phone.tap("register_btn");
        assertTrue(phone.waitForActivity(VerifySmsCodeActivity.class, TIMEOUT));
    }

    @Test
    public void registerWithAGalleryPictureAfterThePhoneTakenAndThePictureTooLarge() throws Exception {
        // An existing account supplies a phone number that is already taken.
        String taken = register("Ana", "Pop");
        System.setProperty("storytime.device.picture", picture(40, 40).getPath());
        openRegister();
        phone.tap("profile_iv");
        assertTrue(phone.tap("Choose from gallery"));
        phone.tap("policy_cb");
        fillRegister(taken.substring(3), "secret1");
        assertTrue(waitForToast("This phone number is already registered."));
        String number = newNumber();
        // A 10-byte server limit makes the 40 by 40 picture too large. Once the limit is cleared,
        // tapping register again resends the same form and succeeds.
        System.setProperty("storytime.server.maxAvatarBytes", "10");
        fillRegister(number.substring(3), "secret1");
        assertTrue(waitForToast("The picture is too large."));
        System.clearProperty("storytime.server.maxAvatarBytes");
        phone.tap("register_btn");
        assertTrue(phone.waitForActivity(VerifySmsCodeActivity.class, TIMEOUT));
        phone.type("verify_sms_code_et", code(number));
        phone.tap("verify_sms_code_send_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        JsonObject user = call("POST", "api/auth/login", null, "{\"username\":\"" + number
                + "\",\"password\":\"secret1\"}").getAsJsonObject("user");
        // The avatar picked at registration must be stored on the account.
        assertFalse(user.get("avatar_url").getAsString().isEmpty());
    }

    @Test
    public void serverRefusalsReachTheViewModelWithTheirMessages() throws Exception {
        String number = register("Ada", "Lup");
        openLogin();
        LoginActivity login = (LoginActivity) phone.current();
        // ViewModelProviders returns the view model scoped to this login activity, built with its
        // own viewModelFactory.
        LoginRegisterViewModel model = ViewModelProviders.of(login, login.viewModelFactory).get(LoginRegisterViewModel.class);
        // A three-letter password must come back as a ValidationError whose message names the
        // 6-character minimum.
        model.register(login, "Ada", "Lup", newNumber(), "abc", null);
        ValidationError refusal = (ValidationError) settled(model.getRegisterResponse()).error;
        assertEquals("The password must have at least 6 characters.", refusal.getValidationErrorMessage(login));
        // A code that was never sent must come back as an error with the invalid-or-expired
        // message.
        model.forgotPasswordSecondStep(123456, number, "newpass1");
        assertEquals("The code is invalid or has expired.",
                settled(model.getForgotPasswordSecondStepResponse()).error.getErrorMessage());
    }

    @Test
    public void tokensAreStoredAndSentAndA401IsRefreshedWithTheRefreshToken() throws Exception {
        String number = signIn(register("Ina", "Rus"));
        HomeActivity home = (HomeActivity) phone.current();
        SessionManager session = home.sessionManager;
        // The refresh token is kept so the test can later show it is unchanged after a refresh.
        String refresh = session.getRefreshToken();
        assertEquals(number, call("GET", "api/user", session.getAccessToken(), null).get("phone").getAsString());
        LoginRegisterViewModel model = ViewModelProviders.of(home, home.viewModelFactory).get(LoginRegisterViewModel.class);
        // An invalid access token must still yield the user, leaving a new access token stored and
        // the refresh token the same.
        session.setAccessToken("expired");
        model.retrieveUser();
        assertEquals(Resource.Status.SUCCESS, settled(model.getCurrentUser()).status);
        assertNotEquals("expired", session.getAccessToken());
        assertEquals(refresh, session.getRefreshToken());
        // With both tokens invalid, the refresh cannot succeed and the request ends in ERROR.
        session.setAccessToken("expired");
        session.setRefreshToken("revoked");
        model.retrieveUser();
        assertEquals(Resource.Status.ERROR, settled(model.getCurrentUser()).status);
    }

    /** The resource once its request has ended. */
    private <T> Resource<T> settled(LiveData<Resource<T>> data) {
        // Polls every 100 ms until a value exists that is not LOADING, or until TIMEOUT ms pass.
        // On timeout it returns whatever is current, which may be null or still LOADING.
        long end = System.currentTimeMillis() + TIMEOUT;
        while ((data.getValue() == null || data.getValue().status == Resource.Status.LOADING)
                && System.currentTimeMillis() < end) {
            phone.waitFor(100);
        }
        return data.getValue();
    }

    /**
     * Clears every property the tests set, and the Facebook token, so no identity, picture or
     * upload limit carries into the next test.
     */
    @After
    public void clearSettings() {
        for (String setting : new String[]{"facebook.name", "facebook.picture", "facebook.id", "facebook.cancel",
                "device.picture", "server.maxAvatarBytes"}) {
            System.clearProperty("storytime." + setting);
        }
        AccessToken.setCurrentAccessToken(null);
    }
}
