/*
 * Stand-in for the evdedex face SDK's beauty (skin smoothing) stage; it keeps its level.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;

public class c extends GPUImageFilter {

    public c() {
        super("beauty");
    }

    public void a(float level) {
        setValue("level", level);
    }
}
