/*
 * Stand-in for the Play expansion zip library's ZipResourceFile: the entries of one or more zip
 * files read as one, a later (patch) file's entry replacing an earlier one of the same path. The
 * entries come from each zip's central directory, read here so that the offset of every entry's
 * data is known: a stored (uncompressed) entry can then be handed out as a file descriptor into
 * the zip itself. Streams come from java.util.zip.
 */
package com.google.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {

    private static final int END_OF_DIRECTORY_SIGNATURE = 0x06054b50;
    private static final int DIRECTORY_ENTRY_SIGNATURE = 0x02014b50;
    private static final int LOCAL_HEADER_SIGNATURE = 0x04034b50;
    private static final int END_OF_DIRECTORY_SIZE = 22;
    private static final int DIRECTORY_ENTRY_SIZE = 46;
    private static final int LOCAL_HEADER_SIZE = 30;

    public static final class ZipEntryRO {
        public final String mZipFileName;
        public final String mFileName;
        public final int mMethod;
        public final long mCRC32;
        public final long mCompressedLength;
        public final long mUncompressedLength;
        /**
         * Where the entry's data starts in its zip file.
         */
        public final long mOffset;

        ZipEntryRO(String zipFileName, String fileName, int method, long crc32, long compressedLength,
                   long uncompressedLength, long offset) {
            mZipFileName = zipFileName;
            mFileName = fileName;
            mMethod = method;
            mCRC32 = crc32;
            mCompressedLength = compressedLength;
            mUncompressedLength = uncompressedLength;
            mOffset = offset;
        }

        public String getZipFileName() {
            return mZipFileName;
        }

        public boolean isUncompressed() {
            return mMethod == ZipEntry.STORED;
        }

        /**
         * A descriptor of the entry's bytes inside the zip, or null for a compressed entry.
         */
        public AssetFileDescriptor getAssetFileDescriptor() {
            if (!isUncompressed()) {
                return null;
            }
            try {
                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(mZipFileName), ParcelFileDescriptor.MODE_READ_ONLY);
                return new AssetFileDescriptor(pfd, mOffset, mUncompressedLength);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }

    private final Map<String, ZipEntryRO> entries = new LinkedHashMap<>();
    private final Map<String, ZipFile> zipFiles = new HashMap<>();

    public ZipResourceFile(String zipFileName) throws IOException {
        addPatchFile(zipFileName);
    }

    /**
     * Adds the entries of another zip; they replace entries of the same path.
     */
    void addPatchFile(String zipFileName) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(zipFileName, "r")) {
            long length = file.length();
            if (length < END_OF_DIRECTORY_SIZE) {
                throw new IOException("Not a zip file: " + zipFileName);
            }
            // The end record is followed by a comment of at most 65535 bytes.
            int tailLength = (int) Math.min(length, 0xffff + END_OF_DIRECTORY_SIZE);
            ByteBuffer tail = read(file, length - tailLength, tailLength);
            int end = -1;
            for (int i = tailLength - END_OF_DIRECTORY_SIZE; i >= 0; i--) {
                if (tail.getInt(i) == END_OF_DIRECTORY_SIGNATURE) {
                    end = i;
                    break;
                }
            }
            if (end < 0) {
                throw new IOException("No zip directory in " + zipFileName);
            }
            int count = tail.getShort(end + 10) & 0xffff;
            long directorySize = tail.getInt(end + 12) & 0xffffffffL;
            long directoryOffset = tail.getInt(end + 16) & 0xffffffffL;
            ByteBuffer directory = read(file, directoryOffset, (int) directorySize);
            int pos = 0;
            for (int n = 0; n < count; n++) {
                if (directory.getInt(pos) != DIRECTORY_ENTRY_SIGNATURE) {
                    throw new IOException("Bad zip directory in " + zipFileName);
                }
                int method = directory.getShort(pos + 10) & 0xffff;
                long crc = directory.getInt(pos + 16) & 0xffffffffL;
                long compressed = directory.getInt(pos + 20) & 0xffffffffL;
                long uncompressed = directory.getInt(pos + 24) & 0xffffffffL;
                int nameLength = directory.getShort(pos + 28) & 0xffff;
                int extraLength = directory.getShort(pos + 30) & 0xffff;
                int commentLength = directory.getShort(pos + 32) & 0xffff;
                long localOffset = directory.getInt(pos + 42) & 0xffffffffL;
                String name = new String(directory.array(), pos + DIRECTORY_ENTRY_SIZE, nameLength, StandardCharsets.UTF_8);
                pos += DIRECTORY_ENTRY_SIZE + nameLength + extraLength + commentLength;
                if (name.endsWith("/")) {
                    continue;
                }
                ByteBuffer local = read(file, localOffset, LOCAL_HEADER_SIZE);
                if (local.getInt(0) != LOCAL_HEADER_SIGNATURE) {
                    throw new IOException("Bad zip entry " + name + " in " + zipFileName);
                }
                long dataOffset = localOffset + LOCAL_HEADER_SIZE + (local.getShort(26) & 0xffff) + (local.getShort(28) & 0xffff);
                entries.put(name, new ZipEntryRO(zipFileName, name, method, crc, compressed, uncompressed, dataOffset));
            }
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public ZipEntryRO[] getAllEntries() {
        return entries.values().toArray(new ZipEntryRO[0]);
    }

    public ZipEntryRO getEntry(String assetPath) {
        return entries.get(assetPath);
    }

    /**
     * Null when there is no such entry or it is compressed.
     */
    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
        ZipEntryRO entry = entries.get(assetPath);
        return entry == null ? null : entry.getAssetFileDescriptor();
    }

    /**
     * The entry's uncompressed bytes, or null when there is no such entry.
     */
    public InputStream getInputStream(String assetPath) throws IOException {
        ZipEntryRO entry = entries.get(assetPath);
        if (entry == null) {
            return null;
        }
        ZipFile zipFile;
        synchronized (zipFiles) {
            zipFile = zipFiles.get(entry.mZipFileName);
            if (zipFile == null) {
                zipFile = new ZipFile(entry.mZipFileName);
                zipFiles.put(entry.mZipFileName, zipFile);
            }
        }
        return zipFile.getInputStream(zipFile.getEntry(assetPath));
    }
}
