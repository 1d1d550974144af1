/*
 * Contact states, each stored as its int code (0 or 1) through Converters.
 */
package com.meldalio.storytime.model.contact;

public enum ContactType {
    EXISTING_CONTACT(0), FRIEND_REQUEST(1);

    ContactType(int code) {
        this.code = code;
    }

    private int code;

    public int getCode() {
        return code;
    }

}
