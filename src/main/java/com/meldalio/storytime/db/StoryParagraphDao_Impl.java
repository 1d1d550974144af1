/*
 * Stores and reads StoryParagraph rows against a table whose key column is id. Inserts and updates
 * run through two adapters created in the constructor. Each write call is wrapped in a transaction
 * that rolls back when a statement throws. The LiveData reads bind their argument into a pooled
 * query once, register a weak table observer on the first computation so later table changes
 * trigger a re-query, and release the query on finalization. loadParagraphsForStoryId instead
 * queries once and releases immediately.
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

import com.meldalio.storytime.model.story.StoryParagraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StoryParagraphDao_Impl implements StoryParagraphDao {
  /**
   * Shared by both adapters and every query below.
   */
  private final RoomDatabase __db;

  /**
   * Replacing insert adapter, reused by insert and insertParagraphs.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoryParagraph;

  /**
   * Update adapter keyed on id, reused by update and updateParagraphs.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStoryParagraph;

  public StoryParagraphDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryParagraph = new EntityInsertionAdapter<StoryParagraph>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 becomes NULL through nullif, leaving the key unset for the database; on
        // a conflict with an existing row OR REPLACE deletes that row first. This table also
        // carries a keywordStringResName column.
        return "INSERT OR REPLACE INTO `StoryParagraph`(`id`,`storyId`,`keywordStringResName`,`paragraphStringResName`,`hintStringResName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryParagraph value) {
        // Binds in column order, 1 id through 5 hintStringResName; null resource names are stored
        // as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStoryId());
        if (value.getKeywordStringResName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeywordStringResName());
        }
        if (value.getParagraphStringResName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParagraphStringResName());
        }
        if (value.getHintStringResName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHintStringResName());
        }
      }
    };
    this.__updateAdapterOfStoryParagraph = new EntityDeletionOrUpdateAdapter<StoryParagraph>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation, such as setting id to one another row already
        // uses.
        return "UPDATE OR ABORT `StoryParagraph` SET `id` = ?,`storyId` = ?,`keywordStringResName` = ?,`paragraphStringResName` = ?,`hintStringResName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryParagraph value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStoryId());
        if (value.getKeywordStringResName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeywordStringResName());
        }
        if (value.getParagraphStringResName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParagraphStringResName());
        }
        if (value.getHintStringResName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHintStringResName());
        }
        // The sixth placeholder is the WHERE id, so the entity's current id both selects the row
        // and is rewritten unchanged; with no matching row nothing is written.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * Commits only if the adapter returns normally; on an exception endTransaction rolls back.
   */
  @Override
  public void insert(StoryParagraph storyParagraph) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryParagraph.insert(storyParagraph);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction for the whole list: all rows are written or none.
   */
  @Override
  public void insertParagraphs(List<StoryParagraph> storyParagraphs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryParagraph.insert(storyParagraphs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(StoryParagraph storyParagraphs) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryParagraph.handle(storyParagraphs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates all given paragraphs atomically; passing no arguments commits an empty transaction.
   */
  @Override
  public void updateParagraphs(StoryParagraph... storyParagraphs) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryParagraph.handleMultiple(storyParagraphs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Holds null when no paragraph has this id; recomputed after each change to StoryParagraph.
   */
  @Override
  public LiveData<StoryParagraph> findById(int id) {
    final String _sql = "SELECT * FROM StoryParagraph WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<StoryParagraph>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected StoryParagraph compute() {
        // Registers the observer on the first compute only, so recomputations do not add
        // duplicates; the weak registration does not keep this wrapper alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoryParagraph") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Closed in finally, including when a required column is missing and getColumnIndexOrThrow
        // throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
          final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
          final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
          final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
          final StoryParagraph _result;
          // Reads at most the first row, since id is the lookup key.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpKeywordStringResName;
            _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
            final String _tmpParagraphStringResName;
            _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
            // The hint is not a constructor argument, so it is set after construction.
            _result = new StoryParagraph(_tmpId,_tmpStoryId,_tmpKeywordStringResName,_tmpParagraphStringResName);
            final String _tmpHintStringResName;
            _tmpHintStringResName = _cursor.getString(_cursorIndexOfHintStringResName);
            _result.setHintStringResName(_tmpHintStringResName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired for as long as this wrapper exists so each recomputation can
      // rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * All paragraphs in the order SQLite returns them; an empty table gives an empty list.
   */
  @Override
  public LiveData<List<StoryParagraph>> loadAllParagraphs() {
    final String _sql = "SELECT * FROM StoryParagraph";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<StoryParagraph>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StoryParagraph> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoryParagraph") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
          final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
          final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
          final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
          final List<StoryParagraph> _result = new ArrayList<StoryParagraph>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryParagraph _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpKeywordStringResName;
            _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
            final String _tmpParagraphStringResName;
            _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
            _item = new StoryParagraph(_tmpId,_tmpStoryId,_tmpKeywordStringResName,_tmpParagraphStringResName);
            final String _tmpHintStringResName;
            _tmpHintStringResName = _cursor.getString(_cursorIndexOfHintStringResName);
            _item.setHintStringResName(_tmpHintStringResName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous read on the caller's thread; nothing observes the table, so later changes do not
   * reach the returned list. Rows are sorted by id ascending.
   */
  @Override
  public List<StoryParagraph> loadParagraphsForStoryId(int storyId) {
    final String _sql = "SELECT * FROM StoryParagraph WHERE StoryParagraph.storyId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
      final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
      final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
      final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
      final List<StoryParagraph> _result = new ArrayList<StoryParagraph>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryParagraph _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpKeywordStringResName;
        _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
        final String _tmpParagraphStringResName;
        _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
        _item = new StoryParagraph(_tmpId,_tmpStoryId,_tmpKeywordStringResName,_tmpParagraphStringResName);
        final String _tmpHintStringResName;
        _tmpHintStringResName = _cursor.getString(_cursorIndexOfHintStringResName);
        _item.setHintStringResName(_tmpHintStringResName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because this statement is not reused after the method returns.
      _statement.release();
    }
  }
}
