package com.meldalio.storytime;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalio.storytime.device.ExpansionFiles;
import com.meldalio.storytime.device.Phone;
import com.meldalio.storytime.server.StorytimeServer;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.activities.LoginActivity;
import com.meldalio.storytime.ui.activities.TutorialActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app as its manifest joins it (the Application, the Dagger graph, the LAUNCHER activity) on
 * a phone stand-in with its expansion files and a screen lock, against the server stand-in
 * started in this JVM on a free port. Other users act through the server's API.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Milliseconds, compared against System.currentTimeMillis(); every wait on the phone, a toast
     * or a picture gives up after 10 s.
     */
    protected static final long TIMEOUT = 10000;

    /**
     * Every user registered here shares this password, so token() can sign any of them in knowing
     * only the number.
     */
    protected static final String PASSWORD = "secret12";

    protected static StorytimeServer server;

    /**
     * Static, so numbers stay unique across every test class run in this JVM, not just within one
     * test.
     */
    private static int numbers;

    protected Phone phone;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so the base URL can only be built after start
        // returns.
        server = StorytimeServer.start(0);
        System.setProperty("storytime.api.baseUrl", "http://127.0.0.1:" + server.port() + "/mobileapp/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUpPhone() throws IOException {
        phone = new Phone();
        ExpansionFiles.install();
    }

    /** Launches the app and closes the first run's tutorial, which leaves the sign-in buttons. */
    protected void launchPastTutorial() {
        phone.launch();
        assertTrue(phone.waitForActivity(TutorialActivity.class, TIMEOUT));
        assertTrue(phone.tap("tutorial_close_iv"));
        assertNotNull(phone.waitForText("Log in", TIMEOUT));
    }

    /** A Romanian mobile number no other test of this run has used. */
    protected static String newNumber() {
        // The counter is bumped before use and zero-padded to six digits: the third call gives
        // +40720000003. Past 999999 the number grows a digit.
        return String.format("+40720%06d", ++numbers);
    }

    /** Registers a new user through the API and verifies its phone with the SMS code. */
    protected String register(String first, String last) throws IOException {
        String number = newNumber();
        form("api/auth/register", null, new String[][]{{"phone", number}, {"password", PASSWORD},
                {"password_confirmation", PASSWORD}, {"first_name", first}, {"last_name", last},
                {"onesignal_player_id", ""}, {"onesignal_voip_id", ""}, {"accept_tos", "true"},
                {"accept_privacy", "true"}});
        // Keeps the digits before the first non-digit and drops the rest, so a text like "482913
        // is your code" gives "482913".
        String code = server.lastSms(number).replaceAll("\\D.*", "");
        call("POST", "api/auth/verifyPhone", null, "{\"phone\":\"" + number + "\",\"code\":\"" + code + "\"}");
        return number;
    }

    /** A new user who sent {@code me} a request that {@code me} accepted, both through the API. */
    protected String befriend(String me, String first, String last) throws IOException {
        String friend = register(first, last);
        // The friend sends the request and me accepts it, so each side acts with its own token.
        call("POST", "api/contacts/add", token(friend), "{\"phone\":\"" + me + "\"}");
        String mine = token(me);
        // Takes the first pending request, so me must have no other pending request listed ahead
        // of this one.
        String id = call("GET", "api/contacts/requests", mine, null).getAsJsonArray("requests")
                .get(0).getAsJsonObject().get("id").getAsString();
        call("POST", "api/contacts/" + id + "/accept", mine, "{}");
        return friend;
    }

    /** Launches the app past the tutorial and opens the Login screen. */
    protected void openLogin() {
        launchPastTutorial();
        phone.tap("Log in");
        assertTrue(phone.waitForActivity(LoginActivity.class, TIMEOUT));
    }

    /** Signs in on the phone from the launcher, typing the number after the default +40. */
    protected String signIn(String number) {
        openLogin();
        // Drops the three characters of "+40": "+40720000001" is typed as "720000001".
        phone.type("phone_et", number.substring(3));
        phone.type("login_password_et", PASSWORD);
        phone.tap("login_btn");
        assertTrue(phone.waitForActivity(HomeActivity.class, TIMEOUT));
        phone.waitFor(2000);
        return number;
    }

    /** {@code peer} calls {@code me} on Little Red Riding Hood as its app does: invite on the relay, then the push. */
    protected void callFrom(String peer, String peerName, String me) throws IOException {
        call("POST", "relay/login", null, "{\"account\":\"" + peer + "\"}");
        JsonObject extra = new JsonObject();
        extra.addProperty("storyId", 2);
        extra.addProperty("storyName", "little_red_riding_hood_story_title");
        extra.addProperty("contactName", peerName);
        JsonObject invite = new JsonObject();
        invite.addProperty("from", peer);
        invite.addProperty("to", me);
        invite.addProperty("type", "invite");
        // The channel is the two numbers joined with nothing between them, caller first.
        invite.addProperty("channel", peer + me);
        // The extra goes as a JSON string inside the invite, not as a nested object.
        invite.addProperty("extra", extra.toString());
        call("POST", "relay/send", null, invite.toString());
        call("POST", "api/notify/calling", token(peer), "{\"phone\":\"" + me + "\",\"action\":\"incoming\"}");
    }

    protected boolean waitForToast(String text) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            for (String toast : phone.newToasts()) {
                if (toast.contains(text)) {
                    return true;
                }
            }
            phone.waitFor(200);
        }
        return false;
    }

    protected String token(String number) throws IOException {
        // A new login on every call, so each call returns a fresh access token for that number.
        return call("POST", "api/auth/login", null, "{\"username\":\"" + number + "\",\"password\":\""
                + PASSWORD + "\",\"onesignal_voip_id\":\"\"}").get("access_token").getAsString();
    }

    /** POSTs text fields as a multipart form, as the app sends its forms. */
    protected JsonObject form(String path, String token, String[][] fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String[] field : fields) {
            // Values go in unescaped, so no value may contain a line starting with "--b0undary".
            body.append("--b0undary\r\nContent-Disposition: form-data; name=\"").append(field[0])
                    .append("\"\r\n\r\n").append(field[1]).append("\r\n");
        }
        // The closing delimiter has the two trailing dashes; without it the form has no end.
        return send("POST", path, token, "multipart/form-data; boundary=b0undary", body + "--b0undary--\r\n");
    }

    /** A black PNG of the given size in a temporary file, as a picture on the phone or a server. */
    protected static File picture(int width, int height) throws IOException {
        File picture = File.createTempFile("picture", ".png");
        // A new TYPE_INT_RGB image starts with every pixel zero, which is what makes the picture
        // black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", picture);
        return picture;
    }

    protected JsonObject call(String method, String path, String token, String json) throws IOException {
        return send(method, path, token, "application/json", json);
    }

    /** One request to the server's API; an error status throws with the server's answer. */
    protected JsonObject send(String method, String path, String token, String type, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.port() + "/mobileapp/" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Accept", "application/json");
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = http.getResponseCode();
        // Below 400 the body comes from the input stream; from 400 up it comes from the error
        // stream.
        try (InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status >= 400) {
                throw new IOException(method + " " + path + ": " + status + " " + text);
            }
            // An empty 2xx body makes Gson return null, so callers get null rather than an empty
            // object.
            return new Gson().fromJson(text, JsonObject.class);
        }
    }

    /** Sets a user's avatar through the API, as their own phone would. */
    protected void uploadAvatar(String number, File picture) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.port() + "/mobileapp/api/photos").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Authorization", "Bearer " + token(number));
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The filename marks the part as a file upload rather than a text field.
            out.write("--b0undary\r\nContent-Disposition: form-data; name=\"avatar\"; filename=\"a.png\"\r\n\r\n"
                    .getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(picture.toPath()));
            out.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200, even another 2xx, fails the test.
        assertEquals(200, http.getResponseCode());
    }

    /** Waits until the image view shows a loaded picture of the given width. */
    protected boolean showsPicture(String id, int width) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            // The width is the only mark of the expected picture, so callers must pick a width the
            // view would not show otherwise.
            if (pictureWidth(phone.find(id)) == width) {
                return true;
            }
            phone.waitFor(100);
        }
        return false;
    }

    /** The width of the picture an image view shows, 0 for none. */
    protected static int pictureWidth(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        // Only a BitmapDrawable has a width to read; any other drawable, or none, counts as 0.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : 0;
    }

    /** A row of the shown list bound to item {@code first}, then recycled for item {@code then}. */
    protected View rebound(String list, int first, int then) {
        RecyclerView view = (RecyclerView) phone.find(list);
        RecyclerView.Adapter adapter = view.getAdapter();
        // The holder is made for first's view type, so then must share that view type, as a
        // recycled row would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        // Binding the same holder a second time keeps whatever the first bind left that the second
        // does not overwrite.
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }
}
