/*
 * Kinds of story effect, coded 0 to 8 in declaration order; the stored value is the code, and
 * OTHER also takes codes Converters doesn't recognize.
 */
package com.meldalio.storytime.model.story;

public enum EffectType {
    APPLY_STICKER(0), APPLY_FILTER(1), PLAY_SOUND(2), PLAY_ANIMATION(3), SCREEN_ILLUMINATE(4), PHONE_VIBRATION(5), VOICE_MODULATION(6), TOGGLE_FLASHLIGHT(7), OTHER(8);

    private int code;

    EffectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
