/*
 * FairyError subtype that adds no state of its own and passes both message forms straight to the
 * parent.
 */
package com.meldalio.storytime.error;

public class FacebookUserNotRegisteredError extends FairyError {

    public FacebookUserNotRegisteredError(int errorStringResId) {
        super(errorStringResId);
    }

    public FacebookUserNotRegisteredError(String errorMessage) {
        super(errorMessage);
    }
}
