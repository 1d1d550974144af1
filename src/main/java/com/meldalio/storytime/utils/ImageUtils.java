package com.meldalio.storytime.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    public static enum Orientation {
        ORIENTATION_0,
        ORIENTATION_90,
        ORIENTATION_180,
        ORIENTATION_270,
        ORIENTATION_UNDEFINED;

        /**
         * Converts to degrees for Matrix.postRotate; ORIENTATION_UNDEFINED becomes -1.
         */
        public static int toInt(Orientation orientation){
            switch(orientation){
                case ORIENTATION_0:     return 0;
                case ORIENTATION_90:    return 90;
                case ORIENTATION_180:   return 180;
                case ORIENTATION_270:   return 270;
                default:                return -1;
            }
        }
    }

    /**
     * This will rotate the image stored in the given file and store it back as JPEG.
     * If the orientation is undefined or the given file is not accessible, nothing happens.
     *
     * @param file the {@link File} which stores the image
     * @param orientation the {@link ImageUtils.Orientation} of the image.
     * If this is undefined, it will not be considered.
     */
    public static void rotateImageFile(File file, Orientation orientation) {
        // If the orientation is undefined give up
        if (orientation == Orientation.ORIENTATION_UNDEFINED) return;

        Bitmap source = null;

        try (FileInputStream inputStream = new FileInputStream(file)) {
            // A file that cannot be opened or decoded ends the method silently.
            source = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            return;
        }
        if (source == null) return;

        Matrix matrix = new Matrix();
        matrix.postRotate(Orientation.toInt(orientation));
        // Rotation by 90 or 270 degrees swaps width and height, so a 1280x720 image becomes
        // 720x1280.
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);

        // Store the rotated image
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // The file is overwritten in place, so the original pixels are replaced by the rotated
            // copy.
            // TODO: check if we should keep this compress rate
            source.compress(Bitmap.CompressFormat.JPEG, 40, fos);
        } catch (IOException e) {
            return;
        }
    }

    /**
     * This will get the rotation information about the image.
     *
     * @param file the file for which orientation information is needed
     * @return the {@link ImageUtils.Orientation} of the image
     */
    public static Orientation getOrientation(File file) {
        // Determine if the image should be rotated and in which direction
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(file.getPath());
        } catch (IOException e) {
            return Orientation.ORIENTATION_UNDEFINED;
        }

        // Missing EXIF orientation defaults to 0, which matches no case below and yields
        // ORIENTATION_UNDEFINED.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return Orientation.ORIENTATION_90;

            case ExifInterface.ORIENTATION_ROTATE_180:
                return Orientation.ORIENTATION_180;

            case ExifInterface.ORIENTATION_ROTATE_270:
                return Orientation.ORIENTATION_270;

            // Only normal and the three pure rotations are mapped; flipped or transposed
            // orientations are reported as undefined.
            case ExifInterface.ORIENTATION_NORMAL:
                return Orientation.ORIENTATION_0;
        }

        return Orientation.ORIENTATION_UNDEFINED;
    }
}
