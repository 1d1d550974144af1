/*
 * Declares StoryEffect storage for Room: replacing inserts, updates matched by key, and two
 * blocking reads, one by id and one by paragraph.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.meldalio.storytime.model.story.StoryEffect;

import java.util.List;

@Dao
public interface StoryEffectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoryEffect storyEffect);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEffects(List<StoryEffect> effects);

    @Update
    void update(StoryEffect storyEffect);

    @Update
    void updateEffects(StoryEffect... effects);

    /**
     * Returns null when no row has this id; LIMIT 1 stops the query at the first match.
     */
    @Query("SELECT * FROM StoryEffect WHERE id = :effectId LIMIT 1")
    StoryEffect findById(int effectId);

    @Query("SELECT * FROM StoryEffect WHERE paragraph_id = :paragraphId")
    List<StoryEffect> loadEffectsByParagraphId(int paragraphId);

}
