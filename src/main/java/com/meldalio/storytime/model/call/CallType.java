/*
 * Kinds of call, each stored as its int code.
 */
package com.meldalio.storytime.model.call;

public enum CallType {
    MISSED_CALL(3),
    RECEIVES_CALL(1),
    MADE_CALL(2);

    private int code;

    CallType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() for a matching code; 2 gives MADE_CALL, and any unmatched code such as 7
     * gives MISSED_CALL.
     */
    public static CallType getCallTypeFromInt(int value) {
        for (CallType callType : CallType.values()) {
            if (callType.getCode() == value)
                return callType;
        }
        return MISSED_CALL;
    }
}
