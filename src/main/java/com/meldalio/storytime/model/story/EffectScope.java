/*
 * Whether an effect is tied to a keyword (code 0) or a paragraph (code 1); the code is what gets
 * stored.
 */
package com.meldalio.storytime.model.story;

public enum EffectScope {
    KEYWORD_EFFECT(0), PARAGRAPH_EFFECT(1);

    EffectScope(int code) {
        this.code = code;
    }

    private int code;

    public int getCode() {
        return code;
    }
}
