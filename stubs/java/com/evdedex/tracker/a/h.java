/*
 * Stand-in for the evdedex face SDK's thin-face stage; it keeps its scale.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;

public class h extends GPUImageFilter {

    public h() {
        super("thinFace");
    }

    public void a(float scale) {
        setValue("scale", scale);
    }
}
