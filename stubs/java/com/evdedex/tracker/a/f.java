/*
 * Stand-in for the evdedex face SDK's big-eye stage; it keeps its scale.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;

public class f extends GPUImageFilter {

    public f() {
        super("bigEye");
    }

    public void b(float scale) {
        setValue("scale", scale);
    }
}
