/*
 * Stand-in for the evdedex face SDK's image overlay stage (watermark or blend image); it keeps
 * the image settings it is given.
 */
package com.evdedex.tracker.a;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;
import com.evdedex.tracker.AGTrackerSettings;

public class i extends GPUImageFilter {

    public i(AGTrackerSettings trackerSettings, AGTrackerSettings.ImageSettings imageSettings) {
        super("image");
        setValue("image", imageSettings);
    }
}
