/*
 * Notification kinds keyed by their wire strings, with a lookup from a received string to its
 * constant.
 */
package com.meldalio.storytime.api.model;

public enum NotificationType {
    OTHER(""),
    FRIEND_REQUEST("friend_request"),
    FRIEND_REQUEST_ACCEPTED("friend_request_accepted");

    private String type;

    NotificationType(String type) {
        this.type = type;
    }

    /**
     * Comparison is exact and case-sensitive, so "Friend_Request", an unknown string or null
     * returns OTHER.
     */
    public static NotificationType getType(String notificationType) {
        for (NotificationType notificationTypeValue : values()) {
            if (notificationTypeValue.type.equals(notificationType))
                return notificationTypeValue;
        }
        return OTHER;
    }

    public String getType() {
        return type;
    }
}
