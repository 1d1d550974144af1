/*
 * Loads a native library and exposes its video pre-processing switch.
 */
package com.meldalio.storytime.agora.propeller;

public class VideoPreProcessing {

    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    public native void enablePreProcessing(boolean enabled);
}
