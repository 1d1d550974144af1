package com.meldalio.storytime.utils;

/**
 * Minimal stand-in for java.util.Objects, which is only available from Android API level 19.
 * Provides {@link #equals(Object, Object)}.
 */
public class Objects {
    /**
     * Null-safe equality: two nulls are equal, one null is not; otherwise obj1.equals decides.
     */
    public static boolean equals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }

        if (obj2 == null) {
            return false;
        }

        return obj1.equals(obj2);
    }
}
