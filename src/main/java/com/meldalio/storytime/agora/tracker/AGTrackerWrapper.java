package com.meldalio.storytime.agora.tracker;

import com.evdedex.filter.filter.base.gpuimage.GPUImageFilter;
import com.evdedex.tracker.AGFilterAssembler;
import com.evdedex.tracker.AGTrackerSettings;
import com.evdedex.tracker.bean.AGFilter;
import com.evdedex.tracker.bean.conf.StickerConfig;
import com.meldalio.app.effects.OnViewEventListener;
import com.meldalio.app.effects.model.SharePreferenceMgr;

import java.util.List;

/**
 * Keeps the face tracker's effect settings and the filter chain that AGFilterAssembler builds from
 * them; the beauty filter starts as the stored preference says.
 */
public class AGTrackerWrapper {

    private final AGTrackerSettings trackerSettings = new AGTrackerSettings();
    private final AGFilterAssembler filterAssembler = new AGFilterAssembler();
    /**
     * The list is replaced whole on each change; volatile so that a reader on another thread sees
     * the latest chain.
     */
    private volatile List<GPUImageFilter> filters;

    public AGTrackerWrapper() {
        // The beauty setting must be on the settings before the assembler takes them and builds
        // the first chain.
        trackerSettings.setBeautyEnabled(SharePreferenceMgr.getInstance().isBeautyEnabled());
        filterAssembler.setTrackerSettings(trackerSettings);
        filters = filterAssembler.createFilters();
    }

    /**
     * Sticker and filter changes rebuild the filter chain; every event is then passed on to the
     * given listener, which may be null.
     */
    public OnViewEventListener initUIEventListener(final OnViewEventListener uiListener) {
        // Camera and shutter events pass straight through; only the sticker and filter events
        // touch the chain.
        return new OnViewEventListener() {
            @Override
            public void onSwitchCamera() {
                if (uiListener != null) {
                    uiListener.onSwitchCamera();
                }
            }

            @Override
            public void onTakeShutter() {
                if (uiListener != null) {
                    uiListener.onTakeShutter();
                }
            }

            @Override
            public void onStickerChanged(StickerConfig stickerConfig) {
                // The chain is replaced before the listener is told of the change.
                filters = filterAssembler.onStickerChanged(stickerConfig);
                if (uiListener != null) {
                    uiListener.onStickerChanged(stickerConfig);
                }
            }

            @Override
            public void onSwitchFilter(AGFilter agFilter) {
                filters = filterAssembler.onFilterChangeImage(agFilter);
                if (uiListener != null) {
                    uiListener.onSwitchFilter(agFilter);
                }
            }
        };
    }
}
