/*
 * Mutable list of sticker configs, with name lookup and removal by equality, built up through
 * addItem.
 */
package com.meldalio.app.effects.bean;

import com.evdedex.tracker.bean.conf.StickerConfig;

import java.util.ArrayList;
import java.util.List;

public class StickerSetConfig {
    List<StickerConfig> stickers = new ArrayList<>();

    public void addItem(StickerConfig config) {
        stickers.add(config);
    }

    public List<StickerConfig> getStickers() {
        return stickers;
    }

    /**
     * Returns the first sticker whose name equals the argument, or null if none match; a null name
     * throws.
     */
    public StickerConfig findSticker(String name) {
        for (StickerConfig sticker : stickers) {
            if (name.equals(sticker.getName())) {
                return sticker;
            }
        }

        return null;
    }

    /**
     * Removes only the first element equal to the given config.
     */
    public void removeItem(StickerConfig config) {
        stickers.remove(config);
    }
}
