/*
 * Declares the app's Room database over the nine entity classes listed in @Database, at schema
 * version 1, with Converters applied to fields Room cannot store directly. Each abstract accessor
 * returns the DAO for one group of tables. Room refuses to open an existing database whose tables
 * differ from these entities at the same version number, so changing an entity means raising the
 * version.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.meldalio.storytime.model.call.CallEntity;
import com.meldalio.storytime.model.callhistory.CallHistoryEntity;
import com.meldalio.storytime.model.contact.ContactEntity;
import com.meldalio.storytime.model.converter.Converters;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.model.story.StoryEffect;
import com.meldalio.storytime.model.story.StoryKeyword;
import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.model.user.User;
import com.meldalio.storytime.model.user.UserCredentials;

/**
 * The app's single Room database; FairyDb_Impl holds the schema and builds each DAO once.
 */
@Database(entities = {UserCredentials.class, User.class, Story.class, StoryEffect.class,
        StoryKeyword.class, StoryParagraph.class, CallEntity.class, CallHistoryEntity.class,
        ContactEntity.class}, version = 1)
@TypeConverters(Converters.class)
public abstract class FairyDb extends RoomDatabase {

    // Name of the database file on the device.
    public static final String DATABASE_NAME = "fairy_db";

    public abstract UserCredentialsDao userCredentialsDao();

    public abstract UserDao userDao();

    public abstract StoryDao storyDao();

    public abstract StoryKeywordDao storyKeywordDao();

    public abstract StoryParagraphDao storyParagraphDao();

    public abstract StoryEffectDao storyEffectDao();

    public abstract CallDao callDao();

    public abstract CallHistoryDao callHistoryDao();

    public abstract ContactDao contactDao();
}
