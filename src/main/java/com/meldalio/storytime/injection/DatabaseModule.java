/*
 * Tells the injection graph how to build the Room database and hand out its DAOs. provideDb builds
 * FairyDb from the Application under FairyDb.DATABASE_NAME, and every other provider takes that
 * FairyDb as its parameter and returns one DAO accessor from it. Because every method is
 * @Singleton, the component keeps one database and one instance of each DAO for its lifetime, so
 * all DAOs work on the same database.
 */
package com.meldalio.storytime.injection;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.meldalio.storytime.db.CallDao;
import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.db.ContactDao;
import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.StoryDao;
import com.meldalio.storytime.db.StoryEffectDao;
import com.meldalio.storytime.db.StoryKeywordDao;
import com.meldalio.storytime.db.StoryParagraphDao;
import com.meldalio.storytime.db.UserCredentialsDao;
import com.meldalio.storytime.db.UserDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

    @Provides
    @Singleton
    FairyDb provideDb(Application app) {
        // The Application serves as the context, so the database is tied to the process rather
        // than to any activity's lifecycle.
        return Room.databaseBuilder(app, FairyDb.class, FairyDb.DATABASE_NAME).build();
    }

    /**
     * Each DAO provider below has this same shape; a new DAO needs an accessor on FairyDb plus a
     * provider like these.
     */
    @Provides
    @Singleton
    UserCredentialsDao provideUserCredentialsDao(FairyDb db) {
        return db.userCredentialsDao();
    }

    @Provides
    @Singleton
    UserDao provideUserDao(FairyDb db) {
        return db.userDao();
    }

    @Provides
    @Singleton
    StoryDao provideStoryDao(FairyDb db) {
        return db.storyDao();
    }

    @Provides
    @Singleton
    StoryKeywordDao provideStoryKeywordDao(FairyDb db) {
        return db.storyKeywordDao();
    }

    @Provides
    @Singleton
    StoryParagraphDao provideStoryParagraphDao(FairyDb db) {
        return db.storyParagraphDao();
    }

    @Provides
    @Singleton
    StoryEffectDao provideStoryEffectDao(FairyDb db) {
        return db.storyEffectDao();
    }

    @Provides
    @Singleton
    CallDao provideCallDao(FairyDb db) {
        return db.callDao();
    }

    @Provides
    @Singleton
    CallHistoryDao provideCallHistoryDao(FairyDb db) {
        return db.callHistoryDao();
    }

    @Provides
    @Singleton
    ContactDao provideContactDao(FairyDb db) {
        return db.contactDao();
    }


}
