/*
 * Stand-in for the Play expansion zip library's APEZProvider: a read-only content provider that
 * serves the entries of the app's expansion files by path (content://<authority>/<entry path>).
 * The file versions come from the provider's meta-data "mainVersion" and "patchVersion", by
 * default the app's version code. Stored entries are served in place inside the zip; openFile,
 * and openAssetFile for compressed entries, serve a copy extracted to the cache folder.
 */
package com.google.android.vending.expansion.zipfile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Opens the expansion files on the first request and answers every later request from that one
 * ZipResourceFile. Queries list its entries as rows in the ALL_FIELDS columns. openAssetFile and
 * openFile look up an entry by the URI's path without its leading slash, and throw
 * FileNotFoundException when the files or the entry are missing.
 */
public abstract class APEZProvider extends ContentProvider {

    public static final String FILEID = "_id";
    public static final String FILENAME = "name";
    public static final String ZIPFILE = "zip_file";
    public static final String CRC32 = "crc32";
    public static final String COMPRESSEDLEN = "compressed_length";
    public static final String UNCOMPRESSEDLEN = "uncompressed_length";
    public static final String COMPRESSIONTYPE = "compression_type";
    public static final String[] ALL_FIELDS = {
            FILEID, FILENAME, ZIPFILE, CRC32, COMPRESSEDLEN, UNCOMPRESSEDLEN, COMPRESSIONTYPE
    };

    private ZipResourceFile zipFile;

    public abstract String getAuthority();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Opened on first use, and again later while the files are missing.
     */
    private synchronized ZipResourceFile getZipFile() throws IOException {
        if (zipFile == null) {
            Context context = getContext();
            PackageManager pm = context.getPackageManager();
            int version;
            try {
                version = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                version = 0;
            }
            ProviderInfo info = pm.resolveContentProvider(getAuthority(), PackageManager.GET_META_DATA);
            Bundle metaData = info != null && info.metaData != null ? info.metaData : new Bundle();
            zipFile = APKExpansionSupport.getAPKExpansionZipFile(context,
                    metaData.getInt("mainVersion", version), metaData.getInt("patchVersion", version));
        }
        return zipFile;
    }

    private ZipResourceFile.ZipEntryRO getEntry(Uri uri) throws FileNotFoundException {
        String path = entryPath(uri);
        ZipResourceFile.ZipEntryRO entry;
        try {
            ZipResourceFile files = getZipFile();
            entry = files == null ? null : files.getEntry(path);
        } catch (IOException e) {
            throw new FileNotFoundException("Cannot read the expansion files: " + e.getMessage());
        }
        if (entry == null) {
            throw new FileNotFoundException("No " + path + " in the expansion files");
        }
        return entry;
    }

    private static String entryPath(Uri uri) {
        String path = uri.getPath();
        return path == null ? "" : path.startsWith("/") ? path.substring(1) : path;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        AssetFileDescriptor afd = getEntry(uri).getAssetFileDescriptor();
        if (afd != null) {
            return afd;
        }
        return new AssetFileDescriptor(openFile(uri, mode), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ZipResourceFile.ZipEntryRO entry = getEntry(uri);
        File copy = new File(getContext().getCacheDir(), "apez" + File.separator + entry.mFileName);
        if (copy.length() != entry.mUncompressedLength || copy.lastModified() < new File(entry.mZipFileName).lastModified()) {
            copy.getParentFile().mkdirs();
            try (InputStream in = getZipFile().getInputStream(entry.mFileName)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new FileNotFoundException("Cannot extract " + entry.mFileName + ": " + e.getMessage());
            }
        }
        return ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * One row per entry, or only the entry of the URI's path when it has one.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : ALL_FIELDS;
        MatrixCursor cursor = new MatrixCursor(columns);
        ZipResourceFile files;
        try {
            files = getZipFile();
        } catch (IOException e) {
            return cursor;
        }
        if (files == null) {
            return cursor;
        }
        String path = entryPath(uri);
        int id = 0;
        for (ZipResourceFile.ZipEntryRO entry : files.getAllEntries()) {
            id++;
            if (!path.isEmpty() && !path.equals(entry.mFileName)) {
                continue;
            }
            Object[] values = {id, entry.mFileName, entry.mZipFileName, entry.mCRC32, entry.mCompressedLength,
                    entry.mUncompressedLength, entry.mMethod};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                int field = Arrays.asList(ALL_FIELDS).indexOf(columns[i]);
                row[i] = field < 0 ? null : values[field];
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(entryPath(uri));
    }

    /**
     * Inserting, deleting and updating throw here, whereas the library's APEZProvider returns null
     * or 0 and changes nothing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The expansion files are read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The expansion files are read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The expansion files are read-only");
    }
}
