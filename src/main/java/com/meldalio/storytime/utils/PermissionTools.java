/*
 * Reports whether every given runtime permission is granted, and answers true below Android 6.0,
 * where permissions are granted at install.
 */
package com.meldalio.storytime.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionTools {

    public static boolean hasPermissions(Context context, String... permissions) {

        // If android version is lower than Marshmallow, no additional permissions need to be checked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {

            for (String permission : permissions) {
                // Returns at the first permission not granted. A null context, a null array or an
                // empty list all fall through to true.
                if (ActivityCompat.checkSelfPermission(context, permission)!= PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
