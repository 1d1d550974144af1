/*
 * Keeps a single Uri in memory that each cacheAvatar call replaces, from either a string or a
 * File. getAvatarUri returns the latest value, or null before any call.
 */
package com.meldalio.storytime.utils;

import android.net.Uri;
import android.util.Log;

import java.io.File;

import javax.inject.Inject;

public class AvatarCacher {
    private static final String TAG = "AvatarCacher";

    private Uri mAvatarUri;

    @Inject
    public AvatarCacher() { }

    public void cacheAvatar(String avatarURL) {
        try {
            mAvatarUri = Uri.parse(avatarURL);
        }
        catch (NullPointerException e) {
            // The Uri is cleared rather than left at its previous value, so a failed call never
            // hands back an older avatar.
            mAvatarUri = null;
            Log.d(TAG, "cacheAvatar(String) the given URL was null");
        }
    }

    public void cacheAvatar(File file) {
        try {
            mAvatarUri = Uri.fromFile(file);
        }
        catch (NullPointerException e) {
            // Same rule as the string overload: a NullPointerException from Uri.fromFile leaves
            // the cached value null.
            mAvatarUri = null;
            Log.d(TAG, "cacheAvatar(File) the given file was null");
        }
    }

    public Uri getAvatarUri() {
        return mAvatarUri;
    }
}
