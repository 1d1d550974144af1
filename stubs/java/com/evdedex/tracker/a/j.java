/*
 * Stand-in for the evdedex face SDK's second beauty stage; it keeps its pink, saturation,
 * dermabrasion and white values.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;

public class j extends GPUImageFilter {

    public j() {
        super("beauty2");
    }

    public void a(float pink) {
        setValue("pink", pink);
    }

    public void b(float saturated) {
        setValue("saturated", saturated);
    }

    public void c(float dermabrasion) {
        setValue("dermabrasion", dermabrasion);
    }

    public void d(float white) {
        setValue("white", white);
    }
}
