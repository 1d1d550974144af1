/*
 * Stand-in for the evdedex face SDK's stage that draws the face landmarks.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;

public class l extends GPUImageFilter {

    public l() {
        super("drawPoints");
    }
}
