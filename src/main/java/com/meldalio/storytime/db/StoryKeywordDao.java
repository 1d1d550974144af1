/*
 * Declares StoryKeyword storage for Room: replacing inserts, updates matched by key, LiveData
 * reads that refresh when the table changes, and one blocking read ordered by key.
 */
package com.meldalio.storytime.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.meldalio.storytime.model.story.KeywordWithEffect;
import com.meldalio.storytime.model.story.StoryKeyword;

import java.util.List;

@Dao
public interface StoryKeywordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoryKeyword storyKeyword);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertKeywords(List<StoryKeyword> keywords);

    @Update
    void update(StoryKeyword storyKeyword);

    @Update
    void updateKeywords(StoryKeyword... keywords);

    @Query("SELECT * FROM StoryKeyword WHERE keyword_id = :id")
    LiveData<StoryKeyword> findById(int id);

    @Query("SELECT * FROM StoryKeyword")
    LiveData<List<StoryKeyword>> loadAllKeywords();

    @Query("SELECT StoryKeyword.keyword_id AS id, StoryKeyword.paragraphStringResName, " +
            "StoryKeyword.keywordStringResName, StoryKeyword.hintStringResName FROM StoryKeyword " +
            "WHERE StoryKeyword.storyId = :storyId")
    @Transaction
    LiveData<List<KeywordWithEffect>> loadKeywordsWithEffectForStoryId(int storyId);

    /**
     * Synchronous, unlike the LiveData reads, and sorted by keyword_id so results come back in key
     * order.
     */
    @Query("SELECT * FROM StoryKeyword WHERE StoryKeyword.storyId = :storyId ORDER BY keyword_id")
    List<StoryKeyword> loadKeywordsForStoryId(int storyId);


}
