/*
 * Stand-in for the evdedex face SDK's AGTrackerSettings: the effect settings the filter chain is
 * assembled from, kept as they are set.
 */
package com.evdedex.tracker;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.evdedex.tracker.bean.AGFilter;
import com.evdedex.tracker.bean.conf.StickerConfig;

public class AGTrackerSettings {

    public static class BeautySettings {
        private float beautyLevel = 0.5f;
        private float thinFaceScale = 0.3f;
        private float bigEyeScale = 0.3f;

        public float getBeautyLevel() {
            return beautyLevel;
        }

        public float getThinFaceScale() {
            return thinFaceScale;
        }

        public float getBigEyeScale() {
            return bigEyeScale;
        }
    }

    public static class BeautySettings2 {
        private float white = 0.3f;
        private float dermabrasion = 0.5f;
        private float saturated = 0.5f;
        private float pink = 0.2f;

        public float getWhite() {
            return white;
        }

        public float getDermabrasion() {
            return dermabrasion;
        }

        public float getSaturated() {
            return saturated;
        }

        public float getPink() {
            return pink;
        }
    }

    /**
     * An image drawn over the frame (the watermark or the blend image) and where.
     */
    public static class ImageSettings {
        private boolean enabled;
        private Bitmap bitmap;
        private RectF rectF;

        void set(boolean enabled, Bitmap bitmap, RectF rectF) {
            this.enabled = enabled;
            this.bitmap = bitmap;
            this.rectF = rectF;
        }

        @Override
        public String toString() {
            return (bitmap != null ? bitmap.getWidth() + "x" + bitmap.getHeight() : "no image") + " at " + rectF;
        }
    }

    private final BeautySettings beautySettings = new BeautySettings();
    private final BeautySettings2 beautySettings2 = new BeautySettings2();
    private final ImageSettings waterMarkSettings = new ImageSettings();
    private final ImageSettings blendImageSettings = new ImageSettings();
    private boolean beautyEnabled;
    private boolean beautyFaceEnabled;
    private boolean beauty2Enabled;
    private boolean supportDrawPoints;
    private AGFilterType distortionType;
    private StickerConfig stickerConfig;
    private AGFilter filter;

    public BeautySettings getBeautySettings() {
        return beautySettings;
    }

    public BeautySettings2 getBeautySettings2() {
        return beautySettings2;
    }

    public void setWaterMarkSettings(boolean enable, Bitmap bitmap, RectF rectF) {
        waterMarkSettings.set(enable, bitmap, rectF);
    }

    public ImageSettings getKwWaterMarkSettings() {
        return waterMarkSettings;
    }

    public boolean isWaterMarkEnable() {
        return waterMarkSettings.enabled;
    }

    public void setBlendImageSettings(boolean enable, Bitmap bitmap, RectF rectF) {
        blendImageSettings.set(enable, bitmap, rectF);
    }

    public ImageSettings getBlendImageSettings() {
        return blendImageSettings;
    }

    public boolean isBlendImageEnable() {
        return blendImageSettings.enabled;
    }

    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    public void setBeautyEnabled(boolean beautyEnabled) {
        this.beautyEnabled = beautyEnabled;
    }

    public boolean isBeautyFaceEnabled() {
        return beautyFaceEnabled;
    }

    public void setBeautyFaceEnabled(boolean beautyFaceEnabled) {
        this.beautyFaceEnabled = beautyFaceEnabled;
    }

    public boolean isBeauty2Enabled() {
        return beauty2Enabled;
    }

    public void setBeauty2Enabled(boolean beauty2Enabled) {
        this.beauty2Enabled = beauty2Enabled;
    }

    public boolean isSupportDrawPoints() {
        return supportDrawPoints;
    }

    public void setSupportDrawPoints(boolean supportDrawPoints) {
        this.supportDrawPoints = supportDrawPoints;
    }

    public AGFilterType getDistortionType() {
        return distortionType;
    }

    public void setDistortionType(AGFilterType distortionType) {
        this.distortionType = distortionType;
    }

    public StickerConfig getStickerConfig() {
        return stickerConfig;
    }

    public void setStickerConfig(StickerConfig stickerConfig) {
        this.stickerConfig = stickerConfig;
    }

    public AGFilter getFilter() {
        return filter;
    }

    public void setFilter(AGFilter filter) {
        this.filter = filter;
    }
}
