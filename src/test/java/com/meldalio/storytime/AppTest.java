package com.meldalio.storytime;

import com.meldalio.storytime.device.ExpansionFiles;
import com.meldalio.storytime.device.Phone;
import com.meldalio.storytime.server.StorytimeServer;
import com.meldalio.storytime.ui.activities.TutorialActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app as its manifest joins it (the Application, the Dagger graph, the LAUNCHER activity) on
 * a phone stand-in with its expansion files and a screen lock, against the server stand-in
 * started in this JVM on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final long TIMEOUT = 10000;

    protected static StorytimeServer server;

    protected Phone phone;

    @BeforeClass
    public static void startServer() throws IOException {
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
}
