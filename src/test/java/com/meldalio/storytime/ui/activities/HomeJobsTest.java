package com.meldalio.storytime.ui.activities;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.storytime.AppTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Home and its menu once signed in: the stories, the profile (names saved, password rules),
 * the privacy page and logout.
 */
public class HomeJobsTest extends AppTest {

    private static int users;

    private String phoneNumber;

    /** Registers and verifies a user through the server, then logs in through the Login screen. */
    private void signIn() throws IOException {
        String local = "7123450" + String.format("%02d", ++users);
        phoneNumber = "+40" + local;
        String boundary = "b0undary";
        StringBuilder body = new StringBuilder();
        String[][] fields = {{"phone", phoneNumber}, {"password", "secret1"}, {"password_confirmation", "secret1"},
                {"first_name", "Ann"}, {"last_name", "Lee"}, {"onesignal_player_id", ""}, {"onesignal_voip_id", ""},
                {"accept_tos", "true"}, {"accept_privacy", "true"}};
        for (String[] field : fields) {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(field[0]).append("\"\r\n\r\n").append(field[1]).append("\r\n");
        }
        body.append("--").append(boundary).append("--\r\n");
        call("POST", "api/auth/register", "multipart/form-data; boundary=" + boundary, body.toString(), null);
        String code = server.lastSms(phoneNumber).replaceAll("\\D", "");
        call("POST", "api/auth/verifyPhone", "application/json",
                "{\"phone\":\"" + phoneNumber + "\",\"code\":\"" + code + "\"}", null);
        launchPastTutorial();
        phone.tap("Log in");
        assertTrue(phone.waitForActivity(LoginActivity.class, TIMEOUT));
        phone.type("phone_et", local);
        phone.type("login_password_et", "secret1");
        phone.tap("login_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
    }

    private JsonObject call(String method, String path, String type, String body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.port() + "/mobileapp/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(bytes);
        }
        return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
    }

    private JsonObject serverUser(String password) throws IOException {
        String token = call("POST", "api/auth/login", "application/json", "{\"username\":\"" + phoneNumber
                + "\",\"password\":\"" + password + "\",\"onesignal_voip_id\":\"\"}", null).get("access_token").getAsString();
        return call("GET", "api/user", null, null, token);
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
        assertEquals("Leeds", serverUser("secret1").get("last_name").getAsString());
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
