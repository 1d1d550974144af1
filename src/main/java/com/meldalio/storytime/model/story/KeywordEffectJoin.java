/*
 * Room join table linking StoryEffect rows (by id) to StoryKeyword rows (by keyword_id), so one
 * keyword can have many effects and one effect many keywords. The composite primary key lets each
 * pair appear once, and both columns are indexed. No onDelete is given, so deleting an effect or
 * keyword doesn't remove its links here.
 */
package com.meldalio.storytime.model.story;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;

@Entity(primaryKeys = {"effectId", "keywordId"},
        foreignKeys = {@ForeignKey(entity = StoryEffect.class, parentColumns = "id", childColumns = "effectId"),
                @ForeignKey(entity = StoryKeyword.class, parentColumns = "keyword_id", childColumns = "keywordId")},
        indices = {@Index(value = "effectId"), @Index(value = "keywordId")})
public class KeywordEffectJoin {
    // Takes keywordId first, the reverse of the primary key order.
    public KeywordEffectJoin(int keywordId, int effectId) {
        this.effectId = effectId;
        this.keywordId = keywordId;
    }

    int effectId;


    int keywordId;

    public int getEffectId() {
        return effectId;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }


    public int getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(int keywordId) {
        this.keywordId = keywordId;
    }

}
