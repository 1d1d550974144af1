/*
 * Stand-in for OneSignal's OSSubscriptionState: the app's player id, which the server stand-in
 * queues pushes under.
 */
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
