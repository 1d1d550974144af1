/*
 * Shows long or short toasts through ToastCompat on the application context. The resource-id
 * overloads resolve the string and delegate to the text overloads.
 */
package com.meldalio.storytime.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import me.drakeet.support.toast.ToastCompat;

public class NotificationUtils {

    public static final void showLongToast(Context context, final int stringResourceId) {
        showLongToast(context, context.getString(stringResourceId));
    }

    public static final void showShortToast(Context context, final int stringResourceId) {
        showShortToast(context, context.getString(stringResourceId));
    }

    public static final void showLongToast(Context context, final String text) {
        // On a bad window token ToastCompat calls the listener, which logs the text under the tag
        // "failed toast".
        ToastCompat.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).setBadTokenListener(toast -> Log.e("failed toast", text)).show();
    }

    public static final void showShortToast(Context context, final String text) {
        ToastCompat.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).setBadTokenListener(toast -> Log.e("failed toast", text)).show();
    }
}
