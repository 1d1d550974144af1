/*
 * Declares both sides of a camera preview contract. CameraPresenter opens and releases the camera,
 * starts preview on a SurfaceTexture, receives preview frames, and exposes the camera's size,
 * orientation, NV21 bytes and callback buffers. CameraView exposes the same camera state, plus
 * logging, text messages, face-detect text visibility and an aspect ratio setter.
 */
package com.meldalio.storytime.ui.listeners;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public interface CameraHelperContract {
    interface CameraPresenter {


        void releaseCamera();

        int getCameraType();

        /**
         * Same signature as Camera.PreviewCallback.onPreviewFrame: it receives the raw frame bytes
         * and the camera that produced them.
         */
        void onPreviewFrame(byte[] data, Camera camera);

        void handleCameraStartPreview(SurfaceTexture surfaceTexture);

        int getCameraHeight();

        byte[] getCameraNV21Byte();

        int getCameraWidth();

        int getCameraOrientation();

        boolean isInPause();

        byte[][] getPreviewCallbackBuffer();

        Camera getCamera();

        void openCamera(int type, int width, int height);
    }


    interface CameraView {

        Camera getCamera();

        int getCameraOrientation();

        boolean isInPause();

        void logd(String tagAndroid, String tag);

        void toggleFaceDetectTextVisibility(int visibility);

        void sendMessageCreateItem();

        byte[] getFuImgNV21Bytes();

        byte[] getCameraNV21Byte();

        void loge(String tagAndroid, String es);

        void logi(String mTag, String s);

        byte[][] getPreviewCallbackBuffer();

        void makeText(String s);

        void setAspectRatio(int outPutWidth, int outPutHeight);
    }
}
