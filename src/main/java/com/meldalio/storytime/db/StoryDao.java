/*
 * Reads and writes Story rows. The inserts replace any story with the same id, the updates match
 * rows by primary key, and the two queries return LiveData that Room refreshes after the Story
 * table changes.
 */
package com.meldalio.storytime.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.meldalio.storytime.model.story.Story;

import java.util.List;

/**
 * Inserts replace a story with the same id, so seeding twice rewrites the catalogue.
 */
@Dao
public interface StoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Story story);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStories(List<Story> stories);

    @Update
    void update(Story story);

    @Update
    void updateStories(Story... stories);

    /**
     * Emits null while no story has this id.
     */
    @Query("SELECT * FROM Story WHERE story_id = :id")
    LiveData<Story> findById(int id);

    @Query("SELECT * FROM Story")
    LiveData<List<Story>> loadAllStories();
}
