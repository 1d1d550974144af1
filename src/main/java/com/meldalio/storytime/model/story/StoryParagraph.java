/*
 * Room entity for one paragraph of a story and its keyword, stored as string resource names with
 * an optional hint; rows are indexed by storyId. Display text is produced on demand through
 * ResourcesUtils and a Context. Its effects and any literal strings are @Ignore, so they aren't
 * columns and the caller must fill them after loading.
 */
package com.meldalio.storytime.model.story;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import com.meldalio.storytime.utils.ResourcesUtils;

import java.util.List;

@Entity(indices = {@Index(value = "storyId")
})
public class StoryParagraph {
    // autoGenerate treats an id of 0 as unset and assigns one on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int storyId;
    private String keywordStringResName;
    private String paragraphStringResName;
    // Not in the constructor; while it is null, getHint gives "".
    private String hintStringResName;
    // Filled only through setEffects; null after a database read.
    @Ignore
    List<StoryEffect> effects;
    @Ignore
    private String keywordString;
    @Ignore
    private String paragraphString;

    public StoryParagraph(int id, int storyId, String keywordStringResName, String paragraphStringResName) {
        this.id = id;
        this.storyId = storyId;
        this.keywordStringResName = keywordStringResName;
        this.paragraphStringResName = paragraphStringResName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public String getKeywordStringResName() {
        return keywordStringResName;
    }

    public void setKeywordStringResName(String keywordStringResName) {
        this.keywordStringResName = keywordStringResName;
    }

    public String getParagraphStringResName() {
        return paragraphStringResName;
    }

    public void setParagraphStringResName(String paragraphStringResName) {
        this.paragraphStringResName = paragraphStringResName;
    }

    public String getHintStringResName() {
        return hintStringResName;
    }

    public void setHintStringResName(String hintStringResName) {
        this.hintStringResName = hintStringResName;
    }

    public List<StoryEffect> getEffects() {
        return effects;
    }

    public void setEffects(List<StoryEffect> effects) {
        this.effects = effects;
    }

    // Returns keywordString when set; otherwise resolves keywordStringResName through the Context
    // on every call, with no caching.
    public String getKeywordString(Context context) {

        if (keywordString == null) {
            return ResourcesUtils.getStringResourceByName(context, keywordStringResName);
        } else {
            return keywordString;
        }


    }

    public String getParagraphString(Context context) {

        if (paragraphString == null) {
            return ResourcesUtils.getStringResourceByName(context, paragraphStringResName);
        } else {
            return paragraphString;
        }
    }

    // Defaults to "" so callers get an empty string rather than null when no hint name is set.
    public String getHint(Context context) {
        String hint = "";
        if (null != hintStringResName) {
            hint = ResourcesUtils.getStringResourceByName(context, hintStringResName);
        }

        return hint;
    }
}
