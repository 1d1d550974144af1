/*
 * Room entity for one keyword in a story, with resource names for the keyword, its paragraph and
 * an optional hint. Rows are indexed by storyId for per-story lookups, and keyword_id is the
 * column KeywordEffectJoin references. It is Serializable because Story writes its keyword list
 * into a Parcel, which stores non-Parcelable objects this way.
 */
package com.meldalio.storytime.model.story;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(indices = {@Index(value = "storyId")
})
public class StoryKeyword implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "keyword_id")
    private int id;
    private int storyId;
    private String keywordStringResName;
    private String paragraphStringResName;
    // Not in the constructor, so it stays null unless setHintStringResName is called.
    private String hintStringResName;

    // An id of 0 lets autoGenerate assign the key on insert.
    public StoryKeyword(int id, int storyId, String keywordStringResName, String paragraphStringResName) {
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
}
