/*
 * Contract for formatted string lookup by resource id.
 */
package com.meldalio.storytime.utils;

public interface StringResourceLoader {
    String getString(int id, Object ... args);
}
