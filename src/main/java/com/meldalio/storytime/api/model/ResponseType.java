/*
 * Three response outcomes, each tagged with a fixed integer code from 0 to 2.
 */
package com.meldalio.storytime.api.model;

public enum ResponseType {
    RESPONSE_200(0),
    RESPONSE_OTHER(1),
    ERROR(2);

    private int code;

    ResponseType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
