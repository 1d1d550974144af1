/*
 * Opens the app's expansion files as one ZipResourceFile with main and patch version both 1, and
 * turns a null result into an IOException so callers only need to handle exceptions.
 */
package com.meldalio.storytime.ui.expansion_files;

import android.app.Application;

import com.google.android.vending.expansion.zipfile.APKExpansionSupport;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;

public class ZipUtils {

    public static ZipResourceFile getCombinedZipFile( Application application ) throws IOException {
        ZipResourceFile zipFile = APKExpansionSupport.getAPKExpansionZipFile(application, 1, 1);
        if (zipFile == null) throw new IOException();
        return zipFile;
    }

}
