/*
 * Reads and writes Story rows in a RoomDatabase on behalf of StoryDao. Writes go through two
 * adapters built once in the constructor. One holds an insert-or-replace statement and the other
 * an update keyed on story_id, and each write method wraps its adapter call in its own
 * transaction. The two reads return LiveData built on ComputableLiveData. Each holds a bound
 * query, reruns it whenever the invalidation tracker reports a change to the Story table, and maps
 * every cursor row to a Story by column name.
 */
package com.meldalio.storytime.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldalio.storytime.model.story.Story;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class StoryDao_Impl implements StoryDao {
  /**
   * Shared database handle; every method runs its transactions and queries on it, and both
   * adapters compile their statements against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertStories; its SQL and its bind method must list the
   * same nine columns in the same order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStory;

  /**
   * Used by update and updateStories; it binds ten parameters, the nine columns plus the id again
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStory;

  public StoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStory = new EntityInsertionAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes and rewrites a row whose key already exists instead of failing.
        // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as it is, so a Story
        // with id 0 is written with a NULL key while a Story with id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `Story`(`story_id`,`storyTextStringResName`,`storyTitleStringResName`,`iconResName`,`featuredImageResName`,`coverImageResName`,`introAnimationName`,`duration`,`isComingSoon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // Parameter indexes follow the column list in createQuery and start at 1; Android's
        // bindString rejects null, so each nullable string gets bindNull instead.
        stmt.bindLong(1, value.getId());
        if (value.getStoryTextStringResName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoryTextStringResName());
        }
        if (value.getStoryTitleStringResName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoryTitleStringResName());
        }
        if (value.getIconResName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconResName());
        }
        if (value.getFeaturedImageResName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeaturedImageResName());
        }
        if (value.getCoverImageResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImageResName());
        }
        if (value.getIntroAnimationName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroAnimationName());
        }
        stmt.bindLong(8, value.getDuration());
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false; the readers turn any nonzero value
        // back into true.
        _tmp = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfStory = new EntityDeletionOrUpdateAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. The row is matched
        // by its current story_id, and SET writes that same id back, so an update never moves a
        // row to another key.
        return "UPDATE OR ABORT `Story` SET `story_id` = ?,`storyTextStringResName` = ?,`storyTitleStringResName` = ?,`iconResName` = ?,`featuredImageResName` = ?,`coverImageResName` = ?,`introAnimationName` = ?,`duration` = ?,`isComingSoon` = ? WHERE `story_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        stmt.bindLong(1, value.getId());
        if (value.getStoryTextStringResName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoryTextStringResName());
        }
        if (value.getStoryTitleStringResName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoryTitleStringResName());
        }
        if (value.getIconResName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconResName());
        }
        if (value.getFeaturedImageResName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeaturedImageResName());
        }
        if (value.getCoverImageResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImageResName());
        }
        if (value.getIntroAnimationName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIntroAnimationName());
        }
        stmt.bindLong(8, value.getDuration());
        final int _tmp;
        _tmp = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The tenth parameter fills the WHERE clause; a Story whose id matches no row updates
        // nothing and raises no error.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(final Story story) {
    // Begin, mark successful, then end in finally: if the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStory.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStories(final List<Story> stories) {
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction, so a failure on any element also rolls
      // back the rows already written from it.
      __insertionAdapterOfStory.insert(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Story story) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so callers cannot tell
      // an unknown id from a successful update.
      __updateAdapterOfStory.handle(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStories(final Story... stories) {
    __db.beginTransaction();
    try {
      // All stories in the varargs array are updated in one transaction; an empty array changes
      // nothing.
      __updateAdapterOfStory.handleMultiple(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Story> findById(final int id) {
    final String _sql = "SELECT * FROM Story WHERE story_id = ?";
    // The statement gets one argument slot and is bound once here. It stays bound for the life of
    // the returned LiveData, because compute reruns it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<Story>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Story compute() {
        // The observer is created on the first compute rather than at construction, and only once,
        // since the field is checked first.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Story") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The observer is added weakly, so the tracker alone does not keep it alive. Any change
          // to the Story table calls invalidate, which makes ComputableLiveData run compute again
          // and post the fresh Story.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // compute runs on ComputableLiveData's executor, not on the caller's thread, so findById
        // returns before any row is read.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("story_id");
          final int _cursorIndexOfStoryTextStringResName = _cursor.getColumnIndexOrThrow("storyTextStringResName");
          final int _cursorIndexOfStoryTitleStringResName = _cursor.getColumnIndexOrThrow("storyTitleStringResName");
          final int _cursorIndexOfIconResName = _cursor.getColumnIndexOrThrow("iconResName");
          final int _cursorIndexOfFeaturedImageResName = _cursor.getColumnIndexOrThrow("featuredImageResName");
          final int _cursorIndexOfCoverImageResName = _cursor.getColumnIndexOrThrow("coverImageResName");
          final int _cursorIndexOfIntroAnimationName = _cursor.getColumnIndexOrThrow("introAnimationName");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfIsComingSoon = _cursor.getColumnIndexOrThrow("isComingSoon");
          final Story _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStoryTextStringResName;
            _tmpStoryTextStringResName = _cursor.getString(_cursorIndexOfStoryTextStringResName);
            final String _tmpStoryTitleStringResName;
            _tmpStoryTitleStringResName = _cursor.getString(_cursorIndexOfStoryTitleStringResName);
            final String _tmpIconResName;
            _tmpIconResName = _cursor.getString(_cursorIndexOfIconResName);
            final String _tmpFeaturedImageResName;
            _tmpFeaturedImageResName = _cursor.getString(_cursorIndexOfFeaturedImageResName);
            final String _tmpCoverImageResName;
            _tmpCoverImageResName = _cursor.getString(_cursorIndexOfCoverImageResName);
            final String _tmpIntroAnimationName;
            _tmpIntroAnimationName = _cursor.getString(_cursorIndexOfIntroAnimationName);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // The constructor arguments run title, text, cover, icon, featured, animation,
            // duration, which is not the column order above. Swapping two string arguments would
            // still compile and silently mix up the fields.
            _result = new Story(_tmpId,_tmpStoryTitleStringResName,_tmpStoryTextStringResName,_tmpCoverImageResName,_tmpIconResName,_tmpFeaturedImageResName,_tmpIntroAnimationName,_tmpDuration);
            final boolean _tmpIsComingSoon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComingSoon);
            // isComingSoon is not a constructor argument, so it is set afterwards: a stored 1, or
            // any nonzero value, gives true, and 0 gives false.
            _tmpIsComingSoon = _tmp != 0;
            _result.setComingSoon(_tmpIsComingSoon);
          } else {
            // When no row has this id, the LiveData posts null, so observers must handle a null
            // Story.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this object is finalized, since every
        // invalidation reuses it; releasing it after one query would break later refreshes.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Story>> loadAllStories() {
    final String _sql = "SELECT * FROM Story";
    // The query takes no arguments, so it gets zero slots; it uses the same refresh scheme as
    // findById, watching the Story table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Story>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Story> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Story") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("story_id");
          final int _cursorIndexOfStoryTextStringResName = _cursor.getColumnIndexOrThrow("storyTextStringResName");
          final int _cursorIndexOfStoryTitleStringResName = _cursor.getColumnIndexOrThrow("storyTitleStringResName");
          final int _cursorIndexOfIconResName = _cursor.getColumnIndexOrThrow("iconResName");
          final int _cursorIndexOfFeaturedImageResName = _cursor.getColumnIndexOrThrow("featuredImageResName");
          final int _cursorIndexOfCoverImageResName = _cursor.getColumnIndexOrThrow("coverImageResName");
          final int _cursorIndexOfIntroAnimationName = _cursor.getColumnIndexOrThrow("introAnimationName");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfIsComingSoon = _cursor.getColumnIndexOrThrow("isComingSoon");
          // The list is presized from the row count; an empty table gives an empty list, never
          // null.
          final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Story _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStoryTextStringResName;
            _tmpStoryTextStringResName = _cursor.getString(_cursorIndexOfStoryTextStringResName);
            final String _tmpStoryTitleStringResName;
            _tmpStoryTitleStringResName = _cursor.getString(_cursorIndexOfStoryTitleStringResName);
            final String _tmpIconResName;
            _tmpIconResName = _cursor.getString(_cursorIndexOfIconResName);
            final String _tmpFeaturedImageResName;
            _tmpFeaturedImageResName = _cursor.getString(_cursorIndexOfFeaturedImageResName);
            final String _tmpCoverImageResName;
            _tmpCoverImageResName = _cursor.getString(_cursorIndexOfCoverImageResName);
            final String _tmpIntroAnimationName;
            _tmpIntroAnimationName = _cursor.getString(_cursorIndexOfIntroAnimationName);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // The argument order is the same as in findById; keep both mappings in step if the
            // Story constructor changes.
            _item = new Story(_tmpId,_tmpStoryTitleStringResName,_tmpStoryTextStringResName,_tmpCoverImageResName,_tmpIconResName,_tmpFeaturedImageResName,_tmpIntroAnimationName,_tmpDuration);
            final boolean _tmpIsComingSoon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComingSoon);
            _tmpIsComingSoon = _tmp != 0;
            _item.setComingSoon(_tmpIsComingSoon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released late for the same reason as in findById: each refresh reuses the statement.
        _statement.release();
      }
    }.getLiveData();
  }
}
