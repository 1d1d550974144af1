/*
 * Stand-in for the Facebook SDK's FacebookAuthorizationException: the sign-in was refused for the
 * account it was asked for.
 */
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
