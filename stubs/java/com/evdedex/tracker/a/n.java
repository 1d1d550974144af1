/*
 * Stand-in for the evdedex face SDK's face sticker stage.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;

public class n extends GPUImageFilter {

    public n() {
        super("sticker");
    }
}
