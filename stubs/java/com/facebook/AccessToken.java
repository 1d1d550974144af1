/*
 * Stand-in for the Facebook SDK's AccessToken. The sign-in stand-in issues one for the identity
 * set in the system properties storytime.facebook.name, storytime.facebook.picture (a URL) and
 * optionally storytime.facebook.id; the token string is "fb-" + id, so the same identity always
 * gets the same token, and the Graph stand-in answers from the identity it was issued for.
 */
package com.facebook;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AccessToken implements Serializable {

    private static final long LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Date expires;
    final String name;
    final String pictureUrl;

    private AccessToken(String userId, String name, String pictureUrl) {
        this.token = "fb-" + userId;
        this.userId = userId;
        this.name = name;
        this.pictureUrl = pictureUrl;
        // Every token here expires 60 days after it is issued; the SDK's tokens take their expiry
        // from the login response.
        this.expires = new Date(System.currentTimeMillis() + LIFETIME_MILLIS);
    }

    /**
     * Issues a token for the identity in the settings, or returns null when no name or picture is
     * set. Without an id setting the id is derived from the name.
     */
    public static AccessToken fromSettings() {
        String name = System.getProperty("storytime.facebook.name");
        String picture = System.getProperty("storytime.facebook.picture");
        if (name == null || name.trim().isEmpty() || picture == null || picture.trim().isEmpty()) {
            return null;
        }
        String id = System.getProperty("storytime.facebook.id", Integer.toUnsignedString(name.trim().hashCode()));
        return new AccessToken(id, name.trim(), picture.trim());
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
