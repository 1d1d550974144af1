/*
 * Static helpers for the app label, dated file names in a folder on shared external storage,
 * private app directories, and a Picasso target that saves a loaded bitmap as JPEG. The target
 * writes on the disk-IO executor. If writing fails, it deletes the file through
 * deleteFileFromInternalStorage, which resolves the same directory and name, so both must be given
 * the same imageDir and imageName.
 */
package com.meldalio.storytime.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.meldalio.storytime.app.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MiscUtils {

    public static final String TAG = "MiscUtils";

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A non-zero labelRes means the manifest label is a string resource, which is read
        // localized. A labelRes of 0 means the label was given as plain text, so nonLocalizedLabel
        // is read instead.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static String getCurrentDate() {
        // Formats today in the device's default time zone as four-digit year, month and day joined
        // by hyphens.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String createPublicFileName(Context context) {
        String directoryName = getPublicDirFilePath(context);
        File file = new File(directoryName);
        // Creates the whole folder chain on first use.
        if( ! file.exists()) {
            file.mkdirs();
        }
        // The directory path already ends with a separator, so the name is appended directly. The
        // result is that directory plus the date, an underscore and the epoch milliseconds, with
        // no extension.
        return directoryName + getCurrentDate() + "_" + System.currentTimeMillis();
    }

    public static String getPublicDirFilePath(Context context) {
        // A label of "My App" becomes the folder my_app, giving the external storage root, then
        // /my_app/picture/, with a trailing separator.
        String folderName = MiscUtils.getApplicationName(context).replaceAll(" ", "_").toLowerCase();
        return Environment.getExternalStoragePublicDirectory("") +
                File.separator + folderName + File.separator + "picture" + File.separator ;
    }

    public static File getPrivateDownloadDirectory(Context context, String directoryName){
        ContextWrapper contextWrapper = new ContextWrapper(context);
        return contextWrapper.getDir(directoryName, Context.MODE_PRIVATE);
    }

    public static Target getPicassoDownloadImageTarget(final AppExecutors executors, final Context context, final String imageDir, final String imageName, final Runnable callbackAfterDownload) {
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        File file = new File(getPrivateDownloadDirectory(context, imageDir),imageName);
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            // The callback runs on the disk-IO thread, and only after the stream
                            // is flushed and closed. On any exception the file is deleted and the
                            // callback is not run.
                            callbackAfterDownload.run();
                        } catch (Exception e) {
                            Log.e(TAG, "Error on saving file ", e);
                            deleteFileFromInternalStorage(context,imageDir,imageName);
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    Log.e(TAG, e.getMessage(), e);
                                }
                            }
                        }

                        Log.i(TAG, "Image saved to " + file.getAbsolutePath());
                    }
                };
                // Hands the compress and write to the disk-IO executor rather than doing them on
                // the thread that delivers the bitmap.
                executors.diskIO().execute(runnable);
            }
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Without the picture the callback still runs; the file is then absent.
                callbackAfterDownload.run();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    public static void deleteFileFromInternalStorage(Context context,String imageDir,String imageName){
        File file = new File(getPrivateDownloadDirectory(context, imageDir),imageName);
        try{
            // delete returns false when the file does not exist, so a missing file is neither
            // logged nor treated as an error.
            if(file.delete()){
                Log.i(TAG,"image "+file.getAbsolutePath()+" on the disk deleted successfully!");
            }
        }catch(Exception ex){
            Log.e(TAG,ex.getMessage(),ex);
        }

    }


}
