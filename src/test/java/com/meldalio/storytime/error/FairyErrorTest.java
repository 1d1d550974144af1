/*
 * Parses sample server error bodies with a default Gson and checks what the app's error classes
 * read from them. Each test feeds a literal JSON string. The last test shows that a body whose
 * error field is a boolean throws when parsed as FairyError, so such a body can only be read
 * through FairyErrorHelper.
 */
package com.meldalio.storytime.error;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * How a server's error body becomes the app's error: a typed body gives its type and phone, an
 * unknown type falls back to OTHER, and a boolean "error" only parses as FairyErrorHelper.
 */
public class FairyErrorTest {

    /**
     * A default Gson with no extra adapters, shared by the tests since it keeps no state between
     * parses.
     */
    private final Gson gson = new Gson();

    @Test
    public void typedErrorBodyKeepsTypeMessageAndPhone() {
        FairyError error = gson.fromJson(
                "{\"error\":\"account_not_verified\",\"message\":\"Verify first\",\"phone\":\"+40712345678\"}",
                FairyError.class);

        assertEquals(FairyError.ErrorType.ACCOUNT_NOT_VERIFIED, error.getErrorType());
        assertEquals("Verify first", error.getErrorMessage());
        assertEquals("+40712345678", error.getPhone());
        // A message that came from the server is used as sent, not looked up in resources.
        assertFalse(error.shouldReadMsgFromRes());
        // The wire name need not match the enum name: cannot_change_password_to_same gives
        // NEW_PASSWORD_SAME_AS_OLD.
        assertEquals(FairyError.ErrorType.NEW_PASSWORD_SAME_AS_OLD,
                gson.fromJson("{\"error\":\"cannot_change_password_to_same\"}", FairyError.class).getErrorType());
    }

    @Test
    public void unknownOrMissingTypeIsOther() {
        assertEquals(FairyError.ErrorType.OTHER,
                gson.fromJson("{\"error\":\"something_else\",\"message\":\"x\"}", FairyError.class).getErrorType());
        // A body with no error field at all also gives OTHER rather than null.
        assertEquals(FairyError.ErrorType.OTHER,
                gson.fromJson("{\"message\":\"x\"}", FairyError.class).getErrorType());
    }

    @Test
    public void booleanErrorBodyOnlyParsesAsHelper() {
        String body = "{\"error\":true,\"message\":\"Not logged in.\"}";
        try {
            gson.fromJson(body, FairyError.class);
            fail("a boolean error must not parse as a typed error");
        } catch (JsonSyntaxException expected) {
            // Reaching the catch is the expected path; the same body then parses as the helper,
            // which keeps the message.
            FairyErrorHelper helper = gson.fromJson(body, FairyErrorHelper.class);
            assertEquals("Not logged in.", helper.errorMessage);
        }
    }
}
