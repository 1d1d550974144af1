/*
 * Builds the multipart form of a Facebook sign-up with no push player id and writes it to an
 * in-memory buffer to read what would be sent.
 */
package com.meldalio.storytime.api.request;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MultipartBody;
import okio.Buffer;

import static org.junit.Assert.assertTrue;

/**
 * The form that a Facebook sign-up sends.
 */
public class RegisterWithFacebookRequestTest {

    @Test
    public void signUpBeforeThePushPlayerIdIsKnownSendsItEmpty() throws IOException {
        MultipartBody form = new RegisterWithFacebookRequest("+40720000001", "Dan", "Ion", "fb-1",
                "facebook", null, null).getMultipartBody();
        Buffer sent = new Buffer();
        form.writeTo(sent);

        // An empty part appears as its name header, a zero Content-Length, the blank line that
        // ends the headers, then the empty value and the part's closing CRLF.
        assertTrue(sent.readUtf8().contains("name=\"onesignal_player_id\"\r\nContent-Length: 0\r\n\r\n\r\n"));
    }
}
