package com.meldalio.storytime.provider;

import android.database.Cursor;
import android.net.Uri;

import com.google.android.vending.expansion.zipfile.APEZProvider;

import java.io.File;

/**
 * A very simple content provider that allows easy access to the assets in the Zip file
 */
public class ZipFileContentProvider extends APEZProvider {
    /**
     * Suffixing the simple class name gives a log tag distinct from the bare class name.
     */
    public static final String TAG = ZipFileContentProvider.class.getSimpleName() + "Tag";

    /**
     * The authority is the host portion that appears in the URI
     * query strings must be handled by this content provider.
     */
    private static final String AUTHORITY =
            "com.meldalio.storytime.provider.ZipFileContentProvider";
    private static final String CONTENT_PREFIX = "content://";
    /**
     * Base URI of this provider; its host is AUTHORITY, so it must match getAuthority().
     */
    public static final Uri ASSET_URI = Uri.parse(CONTENT_PREFIX + AUTHORITY);

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The caller's projection is ignored and every field is always requested, so callers
        // cannot narrow the columns returned.
        return super.query(uri, APEZProvider.ALL_FIELDS, selection, selectionArgs, sortOrder);
    }


    // This method is to provide Uri (WITH AUTHORITY) for path which leads to file in zip
    public static Uri buildUri(String path) {
        return Uri.parse(CONTENT_PREFIX + AUTHORITY + File.separator + path);
    }

    @Override
    public String getAuthority() {
        return AUTHORITY;
    }
}
