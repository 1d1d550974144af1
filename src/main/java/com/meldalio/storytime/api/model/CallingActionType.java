/*
 * Call actions, each paired with the lowercase string used for it on the wire, with a lookup from
 * that string back to the constant.
 */
package com.meldalio.storytime.api.model;

public enum CallingActionType {
    INCOMING("incoming"),
    ENDED("ended"),
    REJECTED("rejected");

    private String type;

    CallingActionType(final String type) {
        this.type = type;
    }

    /**
     * Matching is exact and case-sensitive, so "Incoming", an unknown string or null all fall back
     * to ENDED.
     */
    public static CallingActionType getCallingActionType(String callingActionType) {
        for (CallingActionType callingActionTypeValue : values()) {
            if (callingActionTypeValue.type.equals(callingActionType)) return callingActionTypeValue;
        }
        return ENDED;
    }

    public String getType() {
        return type;
    }
}
