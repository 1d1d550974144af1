/*
 * Writes sampled camera or texture frames to image files in a temp folder and offers bitmap
 * rotation and recycle helpers. The two frame-saving methods share one call counter, so between
 * them only every 200th call writes a file, starting with the first. Both build their file path
 * through getTempFileName, which creates the temp folder under defaultClientDataPath before
 * returning a time-stamped name.
 */
package com.evdedex.sticker.utils;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FTBitmapUtils {

    /**
     * Each call to either saveBitmap(int, int, ByteBuffer) or saveNv21Bitmap increments this
     * counter, so both methods count toward the same 200-call cycle.
     */
    int index = 0;
    public void saveBitmap(int width, int height, ByteBuffer data) {
        // Post-increment tests the old value, so calls 0, 200, 400 and so on write a file and the
        // calls between them are skipped.
        if ((index++) % 200 == 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // For ARGB_8888 the buffer must supply width*height*4 bytes from its current position,
            // for example 640x480 needs 1,228,800 bytes.
            bitmap.copyPixelsFromBuffer(data);
            String tempFileName = getTempFileName("tex");
            saveBitmap(bitmap, new File(tempFileName));
            Log.e("sys", "saveBitmap,path:" + tempFileName);
        }
    }

    @NonNull
    private static String getTempFileName(String preffix) {
        String tempPath = getTempPath();
        // The result of mkdirs is ignored; if the folder cannot be made, the failure surfaces
        // later when the file stream is opened.
        new File(tempPath).mkdirs();
        // The name differs only by millisecond time, so two saves with the same prefix in the same
        // millisecond get the same path.
        return tempPath + preffix + "_" + System.currentTimeMillis() + ".png";
    }

    /**
     * Returns false for a null bitmap or any exception during write; the stream is closed in
     * finally whichever way the try ends.
     */
    private boolean saveBitmap(final Bitmap bitmap, final File targetFile) {
        if (null == bitmap) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void saveNv21Bitmap(byte[] data, int width, int height) {
        if ((index++) % 200 == 0) {
            String tempFileName = getTempFileName("nv21");
            File imageFile = new File(tempFileName);
            // An existing file at the same path is left alone and nothing is written for this
            // frame.
            if (!imageFile.exists())
            {
                try {
                    imageFile.createNewFile();
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    // Passing null strides makes YuvImage treat the data as tightly packed NV21,
                    // which is width*height*3/2 bytes.
                    YuvImage yuvImageFile = new YuvImage(data, ImageFormat.NV21, width, height, null);
                    yuvImageFile.compressToJpeg(new Rect(0,0,yuvImageFile.getWidth(),yuvImageFile.getHeight()), 70, outputStream);
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Computed once when the class loads; when external storage is not mounted at that moment, the
     * system root directory is used instead.
     */
    public static String defaultClientDataPath = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().toString() : Environment.getRootDirectory().toString()) + File.separator + "FtTracker" + File.separator;

    public static String getTempPath() {
        return defaultClientDataPath + File.separator + "temp" + File.separator;
    }

    public static Bitmap getRotateBitmap(Bitmap bitmap, int angle) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            // The result is a new bitmap sized to the rotated bounds, e.g. 640x480 rotated by 90
            // gives 480x640; the source is not recycled, and null is returned for a null or
            // recycled input.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m,
                    false);
        }
        return null;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
