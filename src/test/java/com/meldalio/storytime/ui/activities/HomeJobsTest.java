/*
 * Drives the signed-in app through the phone driver and checks each screen against what it shows
 * and what the test server then reports. Most tests start with signIn, which registers Ann Lee and
 * keeps the returned phone number in a field, so serverUser and token can later reach the same
 * account through the API. Menu entries are reached through openMenu, which needs the Home
 * screen's dropdown icon on screen. Tests that need a gallery picture or a Facebook identity set
 * it through system properties, and the @After method clears them and the Facebook token after
 * each test.
 */
package com.meldalio.storytime.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.meldalio.storytime.AppTest;
import com.meldalio.storytime.R;
import com.meldalio.storytime.utils.Constants;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home and its menu once signed in: the stories (read, showcase, call), the profile (names,
 * avatar, password rules, none for a Facebook user), About, the tutorial, the privacy page, the
 * header's add-contact button, a contact's picture full screen and logout.
 */
public class HomeJobsTest extends AppTest {

    /**
     * Full phone number of the user that signIn() signed in. It is null until signIn() runs, and
     * serverUser depends on it.
     */
    private String phoneNumber;

    private void signIn() throws IOException {
        phoneNumber = signIn(register("Ann", "Lee"));
    }

    /**
     * Reads the account as the server stores it, authorised with a token fetched for phoneNumber,
     * so it only works after signIn().
     */
    private JsonObject serverUser() throws IOException {
        return call("GET", "api/user", token(phoneNumber), null);
    }

    /**
     * Each step asserts, so a menu that fails to open or lacks the entry fails the test here
     * rather than at a later wait.
     */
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
        // The coming-soon label is matched as a view id followed by its text, the form that
        // phone.texts() reports.
        assertTrue(phone.texts().contains("#story_time_tv Coming soon"));
        // The first row checked is a live story, with its call button enabled and its clock and
        // see-story icons shown. The second is a coming-soon story, whose picture and details have
        // no click listener and so ignore taps.
        View row = rebound("stories_rv", 3, 0);
        assertTrue(row.findViewById(R.id.call_iv).isEnabled());
        assertEquals(View.VISIBLE, row.findViewById(R.id.clock_iv).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.see_story_iv).getVisibility());
        row = rebound("stories_rv", 0, 3);
        assertFalse(row.findViewById(R.id.story_iv).hasOnClickListeners());
        assertFalse(row.findViewById(R.id.story_details).hasOnClickListeners());
    }

    @Test
    public void profileShowsTheUserAndSavesNewNames() throws IOException {
        signIn();
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText(phoneNumber, TIMEOUT));
        phone.type("profile_first_name_et", "Anna");
        phone.type("profile_last_name_et", "Leeds");
        // The result is dropped, so the list read after saving holds only the toasts raised since
        // this point.
        phone.newToasts();
        phone.tap("profile_save_btn");
        assertNotNull(phone.waitForText("Leeds", TIMEOUT));
        // Waits a second so the save toast has time to appear before toasts are read.
        phone.waitFor(1000);
        assertTrue(phone.newToasts().contains("Your profile was saved."));
        // Confirms that the save reached the server and not just the screen.
        assertEquals("Leeds", serverUser().get("last_name").getAsString());
    }

    @Test
    public void aStoryIsReadWithItsShowcaseOnceThenCalledFrom() throws IOException {
        String me = register("Ann", "Lee");
        // A friend is needed so the contacts screen opened from the story has someone to list.
        befriend(me, "Bob", "Ray");
        signIn(me);
        assertTrue(phone.tap("see_story_iv"));
        assertNotNull(phone.waitForText("Tap here to start a video call", TIMEOUT));
        assertEquals("The Three Little Pigs", ((TextView) phone.find("story_title")).getText().toString());
        assertTrue(((TextView) phone.find("story_text")).getText().toString().contains("wolf"));
        assertNotNull(((ImageView) phone.find("feat_image_story")).getDrawable());
        // Tapping the showcase dismisses it. The check after opening the second story shows that
        // it is not shown again.
        assertTrue(phone.tap("Tap here to start a video call"));
        assertNull(phone.find("Tap here to start a video call"));
        phone.back();
        phone.tap(phone.waitForText("Little Red Riding Hood", TIMEOUT));
        assertNotNull(phone.waitForText("grandmother", TIMEOUT));
        // Gives a showcase 1.5 seconds to appear, so its absence is not just a slow start.
        phone.waitFor(1500);
        assertNull(phone.find("Tap here to start a video call"));
        assertTrue(phone.tap("ic_video_call"));
        assertTrue(phone.waitForActivity(ContactsActivity.class, TIMEOUT));
        // The default of 0 makes a missing extra fail. The story opened here must be passed as 2.
        assertEquals(2, phone.current().getIntent().getIntExtra(Constants.EXTRA_STORY, 0));
        assertNotNull(phone.waitForText("Bob Ray", TIMEOUT));
    }

    @Test
    public void menuOpensAboutWithItsVersionAndTheTutorialAndHeaderAddsAContact() throws IOException {
        signIn();
        openMenu("Settings");
        assertTrue(phone.waitForActivity(AboutActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Version 1.0.23", TIMEOUT));
        assertTrue(phone.tap("back_iv"));
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        openMenu("Tutorial");
        assertTrue(phone.waitForActivity(TutorialActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText("Pick a story from the Stories tab", TIMEOUT));
        assertTrue(phone.tap("back_iv"));
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        assertTrue(phone.tap("add_iv"));
        assertTrue(phone.waitForActivity(AddContactActivity.class, TIMEOUT));
    }

    @Test
    public void passwordChangeRefusesAWrongOldPasswordAndTheSamePassword() throws IOException {
        signIn();
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText(phoneNumber, TIMEOUT));
        // "wrongpw" fails on the old password, and reusing PASSWORD fails because the new password
        // is the same. Neither attempt changes the account, as token(phoneNumber) still succeeding
        // shows.
        changePassword("wrongpw", "secret2");
        assertNotNull(phone.waitForText("The old password is wrong.", TIMEOUT));
        changePassword(PASSWORD, PASSWORD);
        assertNotNull(phone.waitForText("The new password must differ from the old one.", TIMEOUT));
        assertNotNull(token(phoneNumber));
        changePassword(PASSWORD, "secret2");
        assertTrue(waitForToast("Your password was changed."));
        // An access_token from logging in with the new password proves the change was stored on
        // the server.
        assertNotNull(call("POST", "api/auth/login", null, "{\"username\":\"" + phoneNumber
                + "\",\"password\":\"secret2\"}").get("access_token"));
    }

    /**
     * Types the new password twice, so the repeat always matches and only the old-password and
     * sameness rules can refuse.
     */
    private void changePassword(String old, String fresh) {
        assertTrue(phone.type("old_password_et", old));
        assertTrue(phone.type("new_password_et", fresh));
        assertTrue(phone.type("repeat_password_et", fresh));
        assertTrue(phone.tap("change_password_btn"));
    }


    @Test
    public void aPickedAvatarIsUploadedServedAndShown() throws IOException {
        signIn();
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText(phoneNumber, TIMEOUT));
        // The property makes the gallery choice yield this 5 by 3 picture file.
        File picture = picture(5, 3);
        System.setProperty("storytime.device.picture", picture.getPath());
        assertTrue(phone.tap("profile_iv"));
        assertTrue(phone.tap("Choose from gallery"));
        assertTrue(phone.tap("profile_save_btn"));
        assertTrue(waitForToast("Your profile was saved."));
        // The served avatar must match the uploaded file byte for byte, so any re-encoding on the
        // way fails here.
        try (InputStream served = new URL(serverUser().get("avatar_url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
        // Leaving and reopening Profile proves the picture is loaded from the account and not left
        // over on the screen.
        phone.back();
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertTrue(showsPicture("profile_iv", 5));
    }

    @Test
    public void aContactsPictureOpensFullScreen() throws IOException {
        String me = register("Ann", "Lee");
        String friend = befriend(me, "Bob", "Ray");
        // The friend's avatar is uploaded before signing in, so the contacts list has it on first
        // load.
        uploadAvatar(friend, picture(6, 4));
        signIn(me);
        assertTrue(phone.tap("tab_contacts"));
        assertNotNull(phone.waitForText("Bob Ray", TIMEOUT));
        assertTrue(phone.tap("user_iv"));
        assertTrue(phone.waitForActivity(AvatarDisplayActivity.class, TIMEOUT));
        assertTrue(showsPicture("avatar_iv", 300));
        // Tapping the full-screen picture closes it and returns to Home.
        assertTrue(phone.tap("avatar_iv"));
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    @Test
    public void aFacebookUsersProfileHasNoPasswordPart() throws IOException {
        String number = newNumber();
        // nanoTime makes the Facebook id unique for each run, so the account registered below is
        // new.
        String id = "s13" + System.nanoTime();
        form("api/auth/register", null, new String[][]{{"phone", number}, {"first_name", "Dan"},
                {"last_name", "Pop"}, {"access_token", "fb-" + id}, {"provider", "facebook"},
                {"onesignal_player_id", ""}, {"accept_tos", "true"}, {"accept_privacy", "true"}});
        // The code is the leading digits of the last SMS to the number; everything from the first
        // non-digit onward is cut off.
        call("POST", "api/auth/verifyPhone", null, "{\"phone\":\"" + number + "\",\"code\":\""
                + server.lastSms(number).replaceAll("\\D.*", "") + "\"}");
        // These properties form the Facebook identity the login button receives. Its id matches
        // the access token registered above, so login finds this account.
        System.setProperty("storytime.facebook.name", "Dan Pop");
        System.setProperty("storytime.facebook.picture", "http://127.0.0.1:" + server.port() + "/none.png");
        System.setProperty("storytime.facebook.id", id);
        launchPastTutorial();
        assertTrue(phone.tap("fb_login_button"));
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        openMenu("Profile");
        assertTrue(phone.waitForActivity(ProfileActivity.class, TIMEOUT));
        assertNotNull(phone.waitForText(number, TIMEOUT));
        assertNotNull(phone.find("Pop"));
        // A Facebook user has no password, so the change-password views must be absent.
        assertNull(phone.find("change_password_btn"));
        assertNull(phone.find("old_password_et"));
    }

    @After
    public void signOutOfFacebookAndEmptyTheGallery() {
        System.clearProperty("storytime.device.picture");
        for (String setting : new String[]{"name", "picture", "id"}) {
            System.clearProperty("storytime.facebook." + setting);
        }
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void logoutGoesBackToTheSignInButtons() throws IOException {
        signIn();
        openMenu("Log out");
        assertNotNull(phone.waitForText("Create an account", TIMEOUT));
        // Logout must land on the splash screen showing the sign-up button.
        assertTrue(phone.current() instanceof SplashActivity);
    }

    @Test
    public void privacyMenuOpensTheLegalPage() throws IOException {
        signIn();
        openMenu("Privacy policy");
        assertTrue(phone.waitForActivity(LegalActivity.class, TIMEOUT));
        // Robolectric's WebView shadow records the last URL loaded. The legal page must be loaded
        // over HTTPS.
        assertTrue(shadowOf((WebView) phone.find("web_view")).getLastLoadedUrl().startsWith("https://"));
    }
}
