/*
 * Offers a camera or gallery choice, asks for the camera permission when it is missing, and then
 * handles whichever answer comes back. The image arrives as a URI or as a thumbnail bitmap, and
 * either way it is written to a fresh JPEG in the cache directory. That file is passed to
 * ImageUtils for rotation, stored in imageFile and handed to the subclass. The request codes are
 * the only link between the requests started here and the callbacks that receive their answers.
 */
package com.meldalio.storytime.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.meldalio.storytime.R;
import com.meldalio.storytime.utils.ImageUtils;
import com.meldalio.storytime.utils.NotificationUtils;
import com.meldalio.storytime.utils.PermissionTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen that lets the user take a photo or pick one from the gallery. The image is copied into
 * imageFile in the cache directory and handed to onImageFileReadyToLoad.
 */
public abstract class PhotoUploadActivity extends BaseActivity {

    private static final String TAG = "PhotoUploadActivity";

    /**
     * Each code is distinct so that onActivityResult and onRequestPermissionsResult can tell the
     * camera, gallery and permission answers apart and ignore requests started elsewhere.
     */
    private static final int REQUEST_CAMERA = 21;
    private static final int REQUEST_GALLERY = 22;
    private static final int REQUEST_CAMERA_PERMISSION = 23;

    /**
     * Null until a photo has been chosen.
     */
    protected File imageFile;

    protected abstract void onImageFileReadyToLoad(@NonNull File file);

    protected void startPhotoUpload() {
        new AlertDialog.Builder(this)
                .setItems(R.array.photo_sources, (dialog, which) -> {
                    // Index 0 of R.array.photo_sources opens the camera; every other index opens
                    // the gallery.
                    if (which == 0) {
                        startCamera();
                    } else {
                        startGallery();
                    }
                })
                .show();
    }

    private void startCamera() {
        if (!PermissionTools.hasPermissions(this, Manifest.permission.CAMERA)) {
            // The camera is not opened yet; onRequestPermissionsResult calls startCamera again
            // once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array or a denial does nothing, so the user has to start the
        // upload again.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    /**
     * The gallery answers with a content:// or file:// URI; the camera with a URI or, when it
     * only returns a thumbnail, with the bitmap under "data".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)
                || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The millisecond timestamp gives each picked photo its own file name.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            if (data.getData() != null) {
                copyToFile(data.getData(), file);
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A thumbnail bitmap is saved at JPEG quality 100, the highest the compressor
                // takes.
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                // When there is neither a URI nor a bitmap, the method returns without a message
                // and imageFile keeps its previous value.
                return;
            }
        } catch (IOException e) {
            // On a failed copy imageFile is left unchanged and the subclass is not called.
            Log.e(TAG, e.getMessage(), e);
            NotificationUtils.showLongToast(this, R.string.photo_load_failed);
            return;
        }
        ImageUtils.rotateImageFile(file, ImageUtils.getOrientation(file));
        // The field is set before the callback so the subclass can read it during
        // onImageFileReadyToLoad.
        imageFile = file;
        onImageFileReadyToLoad(file);
    }

    private void copyToFile(Uri uri, File file) throws IOException {
        try (InputStream in = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and throwing here sends that case to the caller's
            // IOException branch.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read are written, because the last chunk can be short: a
                // 20000-byte image is copied as 8192, 8192 and 3616 bytes.
                out.write(buffer, 0, read);
            }
        }
    }
}
