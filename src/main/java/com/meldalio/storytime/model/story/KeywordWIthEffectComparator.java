/*
 * Orders keywords alphabetically by their displayed text, ignoring case, e.g. "apple" before
 * "Banana". The text is resolved through the held Context on each comparison.
 */
package com.meldalio.storytime.model.story;

import android.content.Context;

import java.util.Comparator;

public class KeywordWIthEffectComparator implements Comparator<KeywordWithEffect> {

    private Context context;

    public KeywordWIthEffectComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(KeywordWithEffect keywordWithEffect, KeywordWithEffect other) {
        return String.CASE_INSENSITIVE_ORDER.compare(keywordWithEffect.getKeywordString(context), other.getKeywordString(context));
    }
}
