/*
 * Eagerly created singleton over a preferences store named "beautyConfig" that answers whether
 * beauty is enabled.
 */
package com.meldalio.app.effects.model;

import com.blankj.utilcode.utils.SPUtils;

public class SharePreferenceMgr {
    private static SharePreferenceMgr instance = new SharePreferenceMgr();
    private SPUtils beautyConfig;

    private SharePreferenceMgr() {
        beautyConfig = new SPUtils("beautyConfig");
    }

    public static SharePreferenceMgr getInstance() {
        return instance;
    }

    public boolean isBeautyEnabled() {
        // Gives false until a "beautyEnabled" value has been stored.
        return beautyConfig.getBoolean("beautyEnabled", false);
    }
}
