/*
 * Declares the data-access operations for StoryParagraph rows, implemented by
 * StoryParagraphDao_Impl: replacing inserts, updates matched by id, two LiveData reads that follow
 * table changes and one blocking read per story.
 */
package com.meldalio.storytime.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.meldalio.storytime.model.story.StoryParagraph;

import java.util.List;

@Dao
public interface StoryParagraphDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoryParagraph storyParagraph);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertParagraphs(List<StoryParagraph> storyParagraphs);

    @Update
    void update(StoryParagraph storyParagraphs);

    @Update
    void updateParagraphs(StoryParagraph... storyParagraphs);

    @Query("SELECT * FROM StoryParagraph WHERE id = :id")
    LiveData<StoryParagraph> findById(int id);

    @Query("SELECT * FROM StoryParagraph")
    LiveData<List<StoryParagraph>> loadAllParagraphs();

    /**
     * Returns a plain list, not LiveData, so it runs synchronously on the calling thread; rows
     * come back in ascending id order.
     */
    @Query("SELECT * FROM StoryParagraph WHERE StoryParagraph.storyId = :storyId ORDER BY id")
    List<StoryParagraph> loadParagraphsForStoryId(int storyId);
}
