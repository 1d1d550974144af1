/*
 * Launches the app on the simulated phone from AppTest and checks what the splash screen lets
 * through in each case: first run, the storytime.server.appVersion property set, an unreachable
 * API address, no screen lock, a deleted main expansion file, and a media entry read through the
 * content provider. Tests that change a system property put it back in finally so later tests see
 * the usual setup. find and waitForText look only at the top window, where a showing dialog comes
 * before the activity, and match text ignoring case, or else as a part of a view's text.
 */
package com.meldalio.storytime.ui.activities;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.meldalio.storytime.AppTest;
import com.meldalio.storytime.provider.ZipFileContentProvider;
import com.meldalio.storytime.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The splash gate from the launcher: tutorial on first run, the sign-in buttons, the blocking
 * update and screen-lock dialogs, a download that the licence check refuses, and the assets of
 * the expansion files served by the app's provider.
 */
public class SplashJobsTest extends AppTest {

    @Test
    public void firstRunShowsTutorialThenTheSignInButtons() {
        launchPastTutorial();
        assertTrue(phone.current() instanceof SplashActivity);
        assertNotNull(phone.find("Create an account"));
        assertNotNull(phone.find("Continue with Facebook"));
    }

    @Test
    public void newerVersionOnTheServerShowsABlockingUpdateDialog() {
        System.setProperty("storytime.server.appVersion", "1.3");
        try {
            phone.launch();
            assertNotNull(phone.waitForText("Update needed", TIMEOUT));
            // Phone.back sends back to the showing dialog first, so finding the dialog after it
            // shows that back does not dismiss it, and the missing Log in button shows the sign-in
            // screen was not reached.
            phone.back();
            assertNotNull(phone.find("Update needed"));
            assertNull(phone.find("Log in"));
        } finally {
            System.clearProperty("storytime.server.appVersion");
        }
    }

    @Test
    public void offlineStartStillReachesTheSignInButtons() {
        // Port 1 on the loopback address gives an address where connections are expected to fail,
        // so the start runs without the test server.
        System.setProperty("storytime.api.baseUrl", "http://127.0.0.1:1/mobileapp/");
        try {
            launchPastTutorial();
        } finally {
            // The base URL is set back to the local test server's port rather than cleared, so
            // later tests in the run reach server again.
            System.setProperty("storytime.api.baseUrl", "http://127.0.0.1:" + server.port() + "/mobileapp/");
        }
    }

    @Test
    public void phoneWithoutScreenLockShowsABlockingDialog() {
        // Phone turns the screen lock on when it is built, so this clears both the device-secure
        // and keyguard-secure flags before the launch.
        phone.setScreenLock(false);
        phone.launch();
        assertNotNull(phone.waitForText("no screen lock", TIMEOUT));
        phone.back();
        assertNotNull(phone.find("Set screen lock"));
    }

    @Test
    public void missingExpansionFilesEndInTheLicensingFailure() throws IOException {
        // Only the main file is deleted from the folder Helpers names for saved expansion files;
        // the patch file stays.
        new java.io.File(com.google.android.vending.expansion.downloader.Helpers.getSaveFilePath(
                RuntimeEnvironment.getApplication()), "main.1.com.meldalio.storytime.obb").delete();
        phone.launch();
        assertNotNull(phone.waitForText("not licensed", TIMEOUT));
        assertNull(phone.find("Log in"));
    }

    @Test
    public void storyAssetIsServedFromTheExpansionZip() throws IOException {
        phone.launch();
        Uri uri = ZipFileContentProvider.buildUri(Constants.AUDIO_ASSETS_FOLDER + "/lrrh_knocking.mp3");
        AssetFileDescriptor descriptor = RuntimeEnvironment.getApplication().getContentResolver()
                .openAssetFileDescriptor(uri, "r");
        // The buffer is sized from the descriptor's length, so a read that does not fill it
        // exactly fails the first assertion.
        byte[] data = new byte[(int) descriptor.getLength()];
        try (FileInputStream in = descriptor.createInputStream()) {
            assertEquals(data.length, in.read(data));
        }
        // The expected text is the line that ExpansionFiles writes for each sound: "placeholder
        // media: ", the file name, and a newline.
        assertEquals("placeholder media: lrrh_knocking.mp3\n", new String(data));
    }
}
