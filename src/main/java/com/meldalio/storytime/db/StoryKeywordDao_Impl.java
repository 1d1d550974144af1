/*
 * Stores StoryKeyword rows in a Room database and reads them back, either as LiveData that
 * re-queries whenever the StoryKeyword table changes or as a one-shot list. Writes go through two
 * adapters built once in the constructor: an insert that replaces on conflict and an update keyed
 * on keyword_id. Each write runs inside its own transaction, so a failure leaves no partial batch.
 * Each LiveData read binds its arguments into one pooled query up front, registers a table
 * observer on its first computation, maps every cursor row to an object, and releases the query
 * only when the wrapper is finalized.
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

import com.meldalio.storytime.model.story.KeywordWithEffect;
import com.meldalio.storytime.model.story.StoryKeyword;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StoryKeywordDao_Impl implements StoryKeywordDao {
  /**
   * Database that every statement and transaction here runs against; both adapters and all queries
   * share it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole StoryKeyword rows with INSERT OR REPLACE; built once in the constructor and
   * reused by insert and insertKeywords.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoryKeyword;

  /**
   * Rewrites every column of the row whose keyword_id matches the entity's id; reused by update
   * and updateKeywords.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStoryKeyword;

  /**
   * Must be given the database that holds the StoryKeyword table, since both adapters compile
   * their SQL against it.
   */
  public StoryKeywordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryKeyword = new EntityInsertionAdapter<StoryKeyword>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a keyword whose id is still 0 is stored
        // without an explicit key. When the insert conflicts with an existing row, for instance on
        // a reused id, OR REPLACE deletes that row and writes this one.
        return "INSERT OR REPLACE INTO `StoryKeyword`(`keyword_id`,`storyId`,`keywordStringResName`,`paragraphStringResName`,`hintStringResName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryKeyword value) {
        // Placeholders are 1-based and follow the column list above: 1 id, 2 storyId, 3 to 5 the
        // three resource names, each bound as SQL NULL when its getter returns null.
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
    this.__updateAdapterOfStoryKeyword = new EntityDeletionOrUpdateAdapter<StoryKeyword>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and back out this statement; changing
        // keyword_id to a value another row already holds would hit it.
        return "UPDATE OR ABORT `StoryKeyword` SET `keyword_id` = ?,`storyId` = ?,`keywordStringResName` = ?,`paragraphStringResName` = ?,`hintStringResName` = ? WHERE `keyword_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryKeyword value) {
        // Positions 1 to 5 mirror the insert binding; position 6 feeds the WHERE clause, so the id
        // is bound twice and the row is located by the entity's current id.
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
        // If no row has this id the update matches nothing and changes nothing; it never inserts.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
   * block rolls the write back.
   */
  @Override
  public void insert(StoryKeyword storyKeyword) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryKeyword.insert(storyKeyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All keywords go in one transaction, so either every row is written or, when one insert throws,
   * none are; an empty list commits nothing.
   */
  @Override
  public void insertKeywords(List<StoryKeyword> storyKeywords) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryKeyword.insert(storyKeywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, applied to the update adapter for a single keyword.
   */
  @Override
  public void update(StoryKeyword storyKeywords) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryKeyword.handle(storyKeywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every keyword in one transaction; a failure on any of them rolls back the ones already
   * updated in this call.
   */
  @Override
  public void updateKeywords(StoryKeyword... storyKeywords) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryKeyword.handleMultiple(storyKeywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding the keyword with this id, or null when no row matches; the value is
   * recomputed after each change to the StoryKeyword table.
   */
  @Override
  public LiveData<StoryKeyword> findById(int keywordId) {
    final String _sql = "SELECT * FROM StoryKeyword WHERE keyword_id = ?";
    // Acquired once and reused by every recomputation, since the bound id never changes; released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keywordId);
    return new ComputableLiveData<StoryKeyword>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected StoryKeyword compute() {
        // The observer is created and registered on the first compute only; the null check stops
        // repeated registrations on later recomputations.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoryKeyword") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to StoryKeyword marks this LiveData invalid, which triggers a fresh
              // compute.
              invalidate();
            }
          };
          // Registered weakly, so the tracker's reference alone does not keep this LiveData
          // wrapper alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally even when a lookup throws, since getColumnIndexOrThrow
        // fails if the result lacks a named column.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeywordId = _cursor.getColumnIndexOrThrow("keyword_id");
          final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
          final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
          final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
          final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
          final StoryKeyword _result;
          // Only the first row is read; keyword_id is the WHERE key, so at most one row is
          // expected.
          if(_cursor.moveToFirst()) {
            final int _tmpKeywordId;
            _tmpKeywordId = _cursor.getInt(_cursorIndexOfKeywordId);
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpKeywordStringResName;
            _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
            final String _tmpParagraphStringResName;
            _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
            // The constructor takes four values, so the hint is read separately and applied
            // through its setter afterward.
            _result = new StoryKeyword(_tmpKeywordId,_tmpStoryId,_tmpKeywordStringResName,_tmpParagraphStringResName);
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

      // Returns the pooled query only when this wrapper is garbage collected, because later
      // recomputations still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * LiveData of every keyword in the order SQLite returns them, refreshed after each table change;
   * an empty table yields an empty list, not null.
   */
  @Override
  public LiveData<List<StoryKeyword>> loadAllKeywords() {
    final String _sql = "SELECT * FROM StoryKeyword";
    // Zero arguments, as the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<StoryKeyword>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StoryKeyword> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoryKeyword") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeywordId = _cursor.getColumnIndexOrThrow("keyword_id");
          final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
          final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
          final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
          final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
          // Sized from the row count so the list does not grow while filling.
          final List<StoryKeyword> _result = new ArrayList<StoryKeyword>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryKeyword _item;
            final int _tmpKeywordId;
            _tmpKeywordId = _cursor.getInt(_cursorIndexOfKeywordId);
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpKeywordStringResName;
            _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
            final String _tmpParagraphStringResName;
            _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
            _item = new StoryKeyword(_tmpKeywordId,_tmpStoryId,_tmpKeywordStringResName,_tmpParagraphStringResName);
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
   * Projects only the fields KeywordWithEffect needs for one story; storyId is filtered on but not
   * read back.
   */
  @Override
  public LiveData<List<KeywordWithEffect>> loadKeywordsWithEffectForStoryId(int storyId) {
    // keyword_id is aliased to id, which is why the cursor lookup below asks for "id" rather than
    // "keyword_id".
    final String _sql = "SELECT StoryKeyword.keyword_id AS id, StoryKeyword.paragraphStringResName, StoryKeyword.keywordStringResName, StoryKeyword.hintStringResName FROM StoryKeyword WHERE StoryKeyword.storyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    return new ComputableLiveData<List<KeywordWithEffect>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<KeywordWithEffect> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoryKeyword") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // This read runs inside a transaction that is marked successful after the list is built;
        // if mapping throws, setTransactionSuccessful is skipped and endTransaction ends it
        // unsuccessfully.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
            final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
            final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
            final List<KeywordWithEffect> _result = new ArrayList<KeywordWithEffect>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final KeywordWithEffect _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpParagraphStringResName;
              _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
              final String _tmpKeywordStringResName;
              _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
              // Argument order here is id, paragraph name, keyword name, unlike the StoryKeyword
              // constructor, which takes the keyword name before the paragraph name.
              _item = new KeywordWithEffect(_tmpId,_tmpParagraphStringResName,_tmpKeywordStringResName);
              final String _tmpHintStringResName;
              _tmpHintStringResName = _cursor.getString(_cursorIndexOfHintStringResName);
              _item.setHintStringResName(_tmpHintStringResName);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Blocking, one-shot read on the caller's thread: no LiveData, no observer, and no re-query when
   * the table changes.
   */
  @Override
  public List<StoryKeyword> loadKeywordsForStoryId(int storyId) {
    // ORDER BY keyword_id returns the story's keywords in ascending id order; rows with ids 7, 3,
    // 5 come back as 3, 5, 7.
    final String _sql = "SELECT * FROM StoryKeyword WHERE StoryKeyword.storyId = ? ORDER BY keyword_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKeywordId = _cursor.getColumnIndexOrThrow("keyword_id");
      final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
      final int _cursorIndexOfKeywordStringResName = _cursor.getColumnIndexOrThrow("keywordStringResName");
      final int _cursorIndexOfParagraphStringResName = _cursor.getColumnIndexOrThrow("paragraphStringResName");
      final int _cursorIndexOfHintStringResName = _cursor.getColumnIndexOrThrow("hintStringResName");
      final List<StoryKeyword> _result = new ArrayList<StoryKeyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryKeyword _item;
        final int _tmpKeywordId;
        _tmpKeywordId = _cursor.getInt(_cursorIndexOfKeywordId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpKeywordStringResName;
        _tmpKeywordStringResName = _cursor.getString(_cursorIndexOfKeywordStringResName);
        final String _tmpParagraphStringResName;
        _tmpParagraphStringResName = _cursor.getString(_cursorIndexOfParagraphStringResName);
        _item = new StoryKeyword(_tmpKeywordId,_tmpStoryId,_tmpKeywordStringResName,_tmpParagraphStringResName);
        final String _tmpHintStringResName;
        _tmpHintStringResName = _cursor.getString(_cursorIndexOfHintStringResName);
        _item.setHintStringResName(_tmpHintStringResName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, unlike the LiveData queries, since nothing reuses this statement
      // once the list is returned.
      _statement.release();
    }
  }
}
