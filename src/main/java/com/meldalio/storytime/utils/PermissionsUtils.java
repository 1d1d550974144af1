/*
 * Helpers for the runtime permission flow: asking whether a rationale should be shown, showing it
 * in a Snackbar whose OK button requests the permission again, and opening the app's system
 * settings page.
 */
package com.meldalio.storytime.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.meldalio.storytime.R;

public class PermissionsUtils {

    public static boolean shouldShowRational(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void showPermissionsRational(final Activity context, View view, final String permission, final int requestCode, int messageStringResId) {
        Snackbar.make(view, messageStringResId, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, view1 -> {
                    // The outcome reaches the activity's onRequestPermissionsResult with the given
                    // requestCode. LENGTH_INDEFINITE keeps the bar up until it is acted on or
                    // dismissed.
                    ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
                }).show();
    }

    public static void gotoAppSettings(final Activity context, View view, int messageStringResId) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // The return from settings arrives in onActivityResult with request code 100.
        context.startActivityForResult(intent, 100);
    }
}
