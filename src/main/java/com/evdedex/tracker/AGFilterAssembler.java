/*
 * Builds a fresh, ordered list of GPU filters from a shared AGTrackerSettings object whenever one
 * setting changes. Each on... handler first writes one setting and then calls createFilters, which
 * reads all settings and adds a filter for each enabled feature in a fixed order.
 * setTrackerSettings must run before any other method, since every handler dereferences the
 * settings. Every handler except the watermark and blend-image ones turns the draw-points overlay
 * off or toggles it.
 */
package com.evdedex.tracker;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;
import com.evdedex.tracker.a.c;
import com.evdedex.tracker.a.f;
import com.evdedex.tracker.a.h;
import com.evdedex.tracker.a.i;
import com.evdedex.tracker.a.j;
import com.evdedex.tracker.a.l;
import com.evdedex.tracker.a.n;
import com.evdedex.tracker.bean.AGFilter;
import com.evdedex.tracker.bean.conf.StickerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AGFilterAssembler {

    public AGFilterAssembler() {

    }

    /**
     * Both read and written by every handler; it stays null until setTrackerSettings is called, so
     * earlier calls throw NullPointerException.
     */
    private AGTrackerSettings trackerSettings;

    /**
     * Unlike the other handlers, the watermark and blend-image updates leave the draw-points flag
     * as it is.
     */
    public List<GPUImageFilter> onWaterMarkUpdated(boolean enable, Bitmap bitmap, RectF rectF) {
        trackerSettings.setWaterMarkSettings(enable, bitmap, rectF);
        return createFilters();
    }

    public List<GPUImageFilter> onBlendImageUpdated(boolean enable, Bitmap bitmap, RectF rectF) {
        trackerSettings.setBlendImageSettings(enable, bitmap, rectF);
        return createFilters();
    }

    public List<GPUImageFilter> onFilterChangeImage(AGFilter filter) {
        // Choosing a filter, sticker, beauty option or distortion always turns the draw-points
        // overlay off.
        trackerSettings.setSupportDrawPoints(false);
        trackerSettings.setFilter(filter);
        return createFilters();
    }


    public List<GPUImageFilter> onStickerChanged(StickerConfig stickerConfig) {
        trackerSettings.setSupportDrawPoints(false);
        trackerSettings.setStickerConfig(stickerConfig);
        return createFilters();
    }

    public List<GPUImageFilter> onSwitchBeauty(boolean enable) {
        trackerSettings.setSupportDrawPoints(false);
        trackerSettings.setBeautyEnabled(enable);
        return createFilters();
    }

    public List<GPUImageFilter> onSwitchBeautyFace(boolean enable) {
        trackerSettings.setSupportDrawPoints(false);
        trackerSettings.setBeautyFaceEnabled(enable);
        return createFilters();
    }

    public List<GPUImageFilter> onSwitchBeautyFace2(boolean enable) {
        trackerSettings.setSupportDrawPoints(false);
        trackerSettings.setBeauty2Enabled(enable);
        return createFilters();
    }


    public List<GPUImageFilter> onSwitchDrawPoints() {
        // Whichever way the flag toggles, distortion is reset to NONE and the sticker to
        // NO_STICKER, so turning points off does not restore the previous distortion or sticker.
        trackerSettings.setSupportDrawPoints(!trackerSettings.isSupportDrawPoints());
        trackerSettings.setDistortionType(AGFilterType.NONE);
        trackerSettings.setStickerConfig(StickerConfig.NO_STICKER);
        Log.i("FtTracker", "supportDrawPoints:" + trackerSettings.isSupportDrawPoints());
        return createFilters();
    }

    public List<GPUImageFilter> onDistortionChanged(AGFilterType distortionType) {
        trackerSettings.setSupportDrawPoints(false);
        trackerSettings.setDistortionType(distortionType);
        return createFilters();
    }
    /**
     * Adds filters in this order: c, f, h, j, distortion, n, the chosen filter, l, watermark i,
     * blend i; every call creates new instances, so the returned list shares no filter objects
     * with earlier lists.
     */
    public List<GPUImageFilter> createFilters() {
        AGTrackerSettings.BeautySettings beautySettings = trackerSettings.getBeautySettings();
        AGTrackerSettings.BeautySettings2 beautySettings2 = trackerSettings.getBeautySettings2();
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        if (trackerSettings.isBeautyEnabled()) {
            c beautyFilter = new c();
            beautyFilter.a(beautySettings.getBeautyLevel());
            filters.add(beautyFilter);
        }
        if (trackerSettings.isBeautyFaceEnabled()) {
            h thinFaceImageFilter = new h();
            thinFaceImageFilter.a(beautySettings.getThinFaceScale());
            f bigEyeFilter = new f();
            bigEyeFilter.b(beautySettings.getBigEyeScale());
            // f is added ahead of h although h is built first; list position, not construction
            // order, sets where each runs.
            filters.add(bigEyeFilter);
            filters.add(thinFaceImageFilter);
        }
        if (trackerSettings.isBeauty2Enabled()) {
            j beauty2Filter = new j();
            beauty2Filter.d(beautySettings2.getWhite());
            beauty2Filter.c(beautySettings2.getDermabrasion());
            beauty2Filter.b(beautySettings2.getSaturated());
            beauty2Filter.a(beautySettings2.getPink());
            filters.add(beauty2Filter);
        }
        // AGFilterType.NONE is not null, so it still reaches the factory; only a null from the
        // factory keeps it out of the list.
        if (trackerSettings.getDistortionType() != null) {
            GPUImageFilter gpuImageFilter = AGFilterFactory.initFilters(trackerSettings.getDistortionType());
            if (gpuImageFilter != null) {
                filters.add(gpuImageFilter);
            }
        }
        // A sticker is added only when a config is set and is not NO_STICKER; n is built with no
        // arguments.
        if (trackerSettings.getStickerConfig() != null && !trackerSettings.getStickerConfig().equals(StickerConfig.NO_STICKER)) {
            n stickerFilter = new n();
            filters.add(stickerFilter);
        }
        if (trackerSettings.getFilter() != null) {
            GPUImageFilter gpuImageFilter = AGFilterFactory.initFilters(trackerSettings.getFilter());
            if (gpuImageFilter != null) {
                filters.add(gpuImageFilter);
            }
        }
        if (trackerSettings.isSupportDrawPoints()) {
            l drawPointsFilter = new l();
            filters.add(drawPointsFilter);
        }
        if (trackerSettings.isWaterMarkEnable()) {
            // The same class i serves both watermark and blend image, told apart only by the
            // settings object passed in; with both enabled the watermark comes first.
            i waterMarkFilter = new i(trackerSettings, trackerSettings.getKwWaterMarkSettings());
            filters.add(waterMarkFilter);
        }

        if (trackerSettings.isBlendImageEnable()) {
            i blendImageFilter = new i(trackerSettings, trackerSettings.getBlendImageSettings());
            filters.add(blendImageFilter);
        }

        // Logs each filter's toString so the final order can be checked.
        Log.i("FtTracker", "create filters,filters:" + Arrays.toString(filters.toArray()));
        return filters;
    }

    public void setTrackerSettings(AGTrackerSettings trackerSettings) {
        this.trackerSettings = trackerSettings;
    }
}
