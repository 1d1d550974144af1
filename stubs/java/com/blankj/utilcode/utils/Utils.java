/*
 * Stand-in for blankj utilcode's Utils: holds the application context the other helpers use;
 * init must be called (from the Application) before SPUtils is created.
 */
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return context;
    }
}
