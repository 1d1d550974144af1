/*
 * Stand-in for the evdedex face SDK's Config: where its configuration files are, in the SDK's
 * data folder on external storage.
 */
package com.evdedex.tracker.common;

import com.evdedex.sticker.utils.FTBitmapUtils;

public class Config {

    private Config() {
    }

    public static String getFilterConfigPath() {
        return FTBitmapUtils.defaultClientDataPath + "filters.json";
    }

    public static String getStickerConfigPath() {
        return FTBitmapUtils.defaultClientDataPath + "stickers.json";
    }
}
