/*
 * Room entity for one effect in a story: a name, what it does (EffectType) and whether it applies
 * to a keyword or a paragraph (EffectScope). paragraph_id is indexed for lookups by paragraph but
 * has no declared foreign key, so the database doesn't check it. Links to keywords are kept in
 * KeywordEffectJoin.
 */
package com.meldalio.storytime.model.story;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.meldalio.storytime.model.converter.Converters;

@Entity(

        indices = {@Index(value = "paragraph_id")
        })
public class StoryEffect {

    // The constructor takes no id, so a new effect has id 0 until Room assigns one on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "paragraph_id")
    private int paragraphId;
    private String name;


    // Both enum columns are stored as their codes through Converters.
    @TypeConverters(Converters.class)
    EffectType effectType;
    @TypeConverters(Converters.class)
    EffectScope effectScope;

    public StoryEffect(int paragraphId, String name, EffectType effectType, EffectScope effectScope) {
        this.paragraphId = paragraphId;
        this.name = name;
        this.effectType = effectType;
        this.effectScope = effectScope;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    public void setEffectType(EffectType effectType) {
        this.effectType = effectType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EffectScope getEffectScope() {
        return effectScope;
    }

    public void setEffectScope(EffectScope effectScope) {
        this.effectScope = effectScope;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

}
