package com.meldalio.app.effects.model;

import android.util.Log;

import com.blankj.utilcode.utils.FileUtils;
import com.evdedex.tracker.bean.conf.StickerConfig;
import com.evdedex.tracker.common.Config;
import com.google.gson.Gson;
import com.meldalio.app.effects.bean.StickerSetConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches the parsed sticker config and keeps the first successful read for the life of the
 * process.
 */
public class StickerConfigMgr {
    private static final String TAG = StickerConfigMgr.class.getSimpleName();

    private static Map<String, StickerConfig> stickersMap;

    /**
     * The stickers of the sticker config file keyed by name. The file is read until it is found;
     * while it is missing or empty the map is empty.
     */
    public static synchronized Map<String, StickerConfig> getStickersMap() {
        // Only a parsed file is cached, so while it is missing or empty every call reads the file
        // again.
        if (stickersMap != null) {
            return stickersMap;
        }
        Map<String, StickerConfig> stickers = new HashMap<>();
        String configContent = FileUtils.readFile2String(new File(Config.getStickerConfigPath()), "UTF-8");
        StickerSetConfig stickerSetConfig = configContent == null ? null : new Gson().fromJson(configContent, StickerSetConfig.class);
        if (stickerSetConfig == null) {
            return stickers;
        }
        // A sticker whose name repeats an earlier one replaces it in the map.
        for (StickerConfig sticker : stickerSetConfig.getStickers()) {
            stickers.put(sticker.getName(), sticker);
        }
        Log.d(TAG, "read stickers from stickers.json,size:" + stickers.size());
        stickersMap = stickers;
        return stickersMap;
    }
}
