package com.meldalio.storytime.ui.activities;

import com.google.gson.JsonObject;
import com.meldalio.storytime.AppTest;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Home and its menu once signed in: the stories, the profile (names saved, password rules),
 * the privacy page and logout.
 */
public class HomeJobsTest extends AppTest {

    private String phoneNumber;

    private void signIn() throws IOException {
        phoneNumber = signIn(register("Ann", "Lee"));
    }

    private JsonObject serverUser() throws IOException {
        return call("GET", "api/user", token(phoneNumber), null);
    }

    private void openMenu(String entry) {
        assertTrue(phone.tap("dropdown_custom_icon_menu"));
        assertNotNull(phone.waitForText(entry, TIMEOUT));
        assertTrue(phone.tap(entry));
    }

    @Test
    public void homeListsTheSixStoriesThreeComingSoon() throws IOException {
        signIn();
        assertNotNull(phone.waitForText("The Three Little Pigs", TIMEOUT));
        assertNotNull(phone.find("Little Red Riding Hood"));
        assertNotNull(phone.find("The Bear and the Fox"));
        assertTrue(phone.texts().contains("#story_time_tv Coming soon"));
    }

    @Test
    public void profileShowsTheUserAndSavesNewNames() throws IOException {
        signIn();
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText(phoneNumber, TIMEOUT));
        phone.type("profile_first_name_et", "Anna");
        phone.type("profile_last_name_et", "Leeds");
        phone.newToasts();
        phone.tap("profile_save_btn");
        assertNotNull(phone.waitForText("Leeds", TIMEOUT));
        phone.waitFor(1000);
        assertTrue(phone.newToasts().contains("Your profile was saved."));
        assertEquals("Leeds", serverUser().get("last_name").getAsString());
    }

    @Test
    public void passwordChangeRefusesAWrongOldPasswordAndTheSamePassword() throws IOException {
        signIn();
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText(phoneNumber, TIMEOUT));
        changePassword("wrongpw", "secret2");
        assertNotNull(phone.waitForText("The old password is wrong.", TIMEOUT));
        changePassword(PASSWORD, PASSWORD);
        assertNotNull(phone.waitForText("The new password must differ from the old one.", TIMEOUT));
        assertNotNull(token(phoneNumber));
        changePassword(PASSWORD, "secret2");
        assertTrue(waitForToast("Your password was changed."));
        assertNotNull(call("POST", "api/auth/login", null, "{\"username\":\"" + phoneNumber
                + "\",\"password\":\"secret2\"}").get("access_token"));
    }

    private void changePassword(String old, String fresh) {
        assertTrue(phone.type("old_password_et", old));
        assertTrue(phone.type("new_password_et", fresh));
        assertTrue(phone.type("repeat_password_et", fresh));
        assertTrue(phone.tap("change_password_btn"));
    }


    @Test
    public void logoutGoesBackToTheSignInButtons() throws IOException {
        signIn();
        openMenu("Log out");
        assertNotNull(phone.waitForText("Create an account", TIMEOUT));
        assertTrue(phone.current() instanceof SplashActivity);
    }

    @Test
    public void privacyMenuOpensTheLegalPage() throws IOException {
        signIn();
        openMenu("Privacy policy");
        assertTrue(phone.waitForActivity(LegalActivity.class, TIMEOUT));
    }
}
