/*
 * FairyError subtype carrying only a text message; its class alone sets it apart.
 */
package com.meldalio.storytime.error;

public class SessionExpiredError extends FairyError {

    public SessionExpiredError(String errorMessage) {
        super(errorMessage);
    }
}
