/*
 * Stand-in for OneSignal's OSNotificationPayload: one push as the server stand-in relays it
 * ({"id","title","body","data"}), with data as additionalData.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;

    OSNotificationPayload(JSONObject push) {
        notificationID = push.optString("id", "");
        title = push.optString("title", "");
        body = push.optString("body", "");
        additionalData = push.optJSONObject("data");
    }
}
