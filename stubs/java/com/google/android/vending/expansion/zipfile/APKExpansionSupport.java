/*
 * Stand-in for the Play expansion zip library's APKExpansionSupport: opens the app's main and
 * patch expansion files (see Helpers for where they are) as one ZipResourceFile.
 */
package com.google.android.vending.expansion.zipfile;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {

    private APKExpansionSupport() {
    }

    /**
     * The main file's entries, overridden by the patch file's; a version of 0 or less is left
     * out. Null when neither file is there.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        ZipResourceFile zipFile = null;
        int[] versions = {mainVersion, patchVersion};
        for (int i = 0; i < versions.length; i++) {
            if (versions[i] <= 0) {
                continue;
            }
            File file = new File(Helpers.generateSaveFileName(ctx, Helpers.getExpansionAPKFileName(ctx, i == 0, versions[i])));
            if (!file.isFile()) {
                continue;
            }
            if (zipFile == null) {
                zipFile = new ZipResourceFile(file.getPath());
            } else {
                zipFile.addPatchFile(file.getPath());
            }
        }
        return zipFile;
    }
}
