/*
 * Stand-in for the evdedex face SDK's AGFilterFactory: makes the renderer stage of a distortion
 * or of a colour filter; no distortion means no stage.
 */
package com.evdedex.tracker;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;
import com.evdedex.tracker.bean.AGFilter;

public class AGFilterFactory {

    private AGFilterFactory() {
    }

    public static GPUImageFilter initFilters(AGFilterType type) {
        if (type == null || type == AGFilterType.NONE) {
            return null;
        }
        return new GPUImageFilter("distortion:" + type);
    }

    public static GPUImageFilter initFilters(AGFilter filter) {
        if (filter == null || filter.getName() == null) {
            return null;
        }
        return new GPUImageFilter("filter:" + filter.getName());
    }
}
