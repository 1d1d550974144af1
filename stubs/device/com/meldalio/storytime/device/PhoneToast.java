/*
 * Stand-in for the phone's text toasts: as on the devices the app was made for, a text toast
 * carries its message view, which the toast library wraps.
 */
package com.meldalio.storytime.device;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class PhoneToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setText(text);
        // Recent Android gives text toasts no view; this always sets one.
        toast.setView(view);
        return toast;
    }
}
