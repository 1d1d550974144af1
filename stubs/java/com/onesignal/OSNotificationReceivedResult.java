/*
 * Stand-in for OneSignal's OSNotificationReceivedResult: what NotificationExtenderService hands to
 * onNotificationProcessing.
 */
package com.onesignal;

public class OSNotificationReceivedResult {

    /**
     * Only the payload here; OneSignal's class also carries the restoring and isAppInFocus flags.
     */
    public final OSNotificationPayload payload;

    OSNotificationReceivedResult(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
