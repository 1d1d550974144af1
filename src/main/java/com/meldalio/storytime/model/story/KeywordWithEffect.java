/*
 * Pairs a keyword and its paragraph with the effects it triggers, for display. Texts are kept as
 * string resource names and turned into text on demand through ResourcesUtils and a Context; a
 * literal keyword can be given instead. The effects list and the literal strings are @Ignore, so
 * Room doesn't map them and they must be set separately.
 */
package com.meldalio.storytime.model.story;

import android.arch.persistence.room.Ignore;
import android.content.Context;

import com.meldalio.storytime.utils.ResourcesUtils;

import java.util.List;

public class KeywordWithEffect {
    private String keywordStringResName;
    private String paragraphStringResName;
    private String hintStringResName;
    private int id;
    @Ignore
    List<StoryEffect> effects;
    @Ignore
    private String keywordString;
    @Ignore
    private String paragraphString;


    /**
     * Keeps a literal keyword while the resource names stay null, so getKeywordString returns this
     * text with no lookup.
     */
    public KeywordWithEffect(String key) {
        this.keywordString = key;
    }

    /**
     * No constructor sets hintStringResName; until setHintStringResName runs, getHint returns an
     * empty string.
     */
    public KeywordWithEffect(int id, String paragraphStringResName, String keywordStringResName) {
        this.id = id;
        this.paragraphStringResName = paragraphStringResName;
        this.keywordStringResName = keywordStringResName;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getEffects.
     */
    @Ignore
    public KeywordWithEffect(int id, String paragraphStringResName, String keywordStringResName, List<StoryEffect> effects) {
        this.id = id;
        this.keywordStringResName = keywordStringResName;
        this.paragraphStringResName = paragraphStringResName;

        this.effects = effects;
    }

    public int getId() {
        return id;
    }

    public String getKeywordStringResName() {
        return keywordStringResName;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setKeywordStringResName(String keywordStringResName) {
        this.keywordStringResName = keywordStringResName;
    }

    public List<StoryEffect> getEffects() {
        return effects;
    }


    public void setEffects(List<StoryEffect> effects) {
        this.effects = effects;
    }

    /**
     * Returns the literal keyword when one was given; otherwise resolves keywordStringResName
     * through the Context.
     */
    public String getKeywordString(Context context) {

        if (keywordString == null) {
            return ResourcesUtils.getStringResourceByName(context, keywordStringResName);
        } else {
            return keywordString;
        }


    }

    /**
     * Resolves paragraphStringResName unless paragraphString holds text.
     */
    public String getParagraphString(Context context) {

        if (paragraphString == null) {
            return ResourcesUtils.getStringResourceByName(context, paragraphStringResName);
        } else {
            return paragraphString;
        }
    }

    public void setParagraphStringResName(String paragraphStringResName) {
        this.paragraphStringResName = paragraphStringResName;
    }

    public String getParagraphStringResName() {
        return paragraphStringResName;
    }

    public String getHintStringResName() {
        return hintStringResName;
    }

    public void setHintStringResName(String hintStringResName) {
        this.hintStringResName = hintStringResName;
    }

    /**
     * Starts from "" so a missing hint name gives an empty string rather than null.
     */
    public String getHint(Context context) {
        String hint = "";
        if (null != hintStringResName) {
            hint = ResourcesUtils.getStringResourceByName(context, hintStringResName);
        }

        return hint;
    }
}
