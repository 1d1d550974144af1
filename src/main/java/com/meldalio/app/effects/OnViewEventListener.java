/*
 * Callbacks for camera switch, shutter, sticker change and filter change events raised by the
 * effects view.
 */
package com.meldalio.app.effects;

import com.evdedex.tracker.bean.AGFilter;
import com.evdedex.tracker.bean.conf.StickerConfig;

public interface OnViewEventListener {
    void onSwitchCamera();

    void onTakeShutter();

    void onStickerChanged(StickerConfig stickerConfig);

    void onSwitchFilter(AGFilter agFilter);
}
