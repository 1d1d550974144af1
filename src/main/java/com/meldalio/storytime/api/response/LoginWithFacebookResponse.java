package com.meldalio.storytime.api.response;

/**
 * Facebook login answers with the same token pair as the phone login; the separate type keeps the
 * two results on their own streams.
 */
public class LoginWithFacebookResponse extends LoginResponse {
}
