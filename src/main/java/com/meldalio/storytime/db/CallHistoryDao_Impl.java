/*
 * Stores and reads call-history rows for CallHistoryDao through Room's RoomDatabase. The insert
 * path hands a CallHistoryEntity to one insertion adapter, built in the constructor, which binds
 * its fields to a prepared INSERT OR REPLACE inside a transaction. Both reads bind their arguments
 * to a pooled RoomSQLiteQuery and run it on the caller's thread. They rebuild each row through the
 * entity's ten-argument constructor plus setId, and close the cursor and release the query in
 * finally.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.meldalio.storytime.model.callhistory.CallHistoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CallHistoryDao_Impl implements CallHistoryDao {
  /**
   * The database every method here runs on; the insertion adapter below is tied to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, so the INSERT text comes from
   * createQuery rather than being rebuilt per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCallHistoryEntity;

  public CallHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 11 must follow the column list in createQuery; shifting one field would
    // write it into its neighbour's column.
    this.__insertionAdapterOfCallHistoryEntity = new EntityInsertionAdapter<CallHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // A new entity has id 0, which nullif turns into NULL so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `callhistory`(`id`,`phone_number`,`always_use_with_app`,`first_name`,`last_name`,`avatar_url`,`account_phone_number`,`call_start_time`,`call_duration_in_seconds`,`call_type`,`story_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallHistoryEntity value) {
        // A new entity binds 0, which the query turns into NULL. A stored entity, say id 7, binds
        // 7, and REPLACE overwrites row 7 instead of adding a row.
        stmt.bindLong(1, value.getId());
        // Each String field binds SQL NULL when it is null, because bindString does not take null;
        // the same check repeats for every text column below.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getUseWithApp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUseWithApp());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
        if (value.getAccountPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountPhoneNumber());
        }
        // The three numeric fields are primitives, so they are bound straight as INTEGER with no
        // null case.
        stmt.bindLong(8, value.getCallStartTime());
        stmt.bindLong(9, value.getCallDurationInSeconds());
        stmt.bindLong(10, value.getCallType());
        if (value.getStoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStoryName());
        }
      }
    };
  }

  @Override
  public void insertCallHistory(final CallHistoryEntity callHistoryEntity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallHistoryEntity.insert(callHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CallHistoryEntity> getAll(final String accountPhoneNumber) {
    // Rows saved with id 0 get rising ids, so ordering by id lists this account's calls in the
    // order they were saved.
    final String _sql = "SELECT * FROM callhistory WHERE account_phone_number = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, and "= NULL" is never true in SQL, so the result is then an empty
    // list, not an error.
    if (accountPhoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountPhoneNumber);
    }
    // Runs at once on the calling thread and returns a cursor over every matching row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. SELECT * returns all these
      // columns; a missing one would throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfUseWithApp = _cursor.getColumnIndexOrThrow("always_use_with_app");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatar_url");
      final int _cursorIndexOfAccountPhoneNumber = _cursor.getColumnIndexOrThrow("account_phone_number");
      final int _cursorIndexOfCallStartTime = _cursor.getColumnIndexOrThrow("call_start_time");
      final int _cursorIndexOfCallDurationInSeconds = _cursor.getColumnIndexOrThrow("call_duration_in_seconds");
      final int _cursorIndexOfCallType = _cursor.getColumnIndexOrThrow("call_type");
      final int _cursorIndexOfStoryName = _cursor.getColumnIndexOrThrow("story_name");
      // Sized to the row count; with no rows the loop never runs and an empty list is returned.
      final List<CallHistoryEntity> _result = new ArrayList<CallHistoryEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row is left.
      while(_cursor.moveToNext()) {
        final CallHistoryEntity _item;
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpUseWithApp;
        _tmpUseWithApp = _cursor.getString(_cursorIndexOfUseWithApp);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpAccountPhoneNumber;
        _tmpAccountPhoneNumber = _cursor.getString(_cursorIndexOfAccountPhoneNumber);
        final long _tmpCallStartTime;
        _tmpCallStartTime = _cursor.getLong(_cursorIndexOfCallStartTime);
        final int _tmpCallDurationInSeconds;
        // Duration and type are read as int, matching the entity fields, while the start time
        // needs getLong.
        _tmpCallDurationInSeconds = _cursor.getInt(_cursorIndexOfCallDurationInSeconds);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        final String _tmpStoryName;
        _tmpStoryName = _cursor.getString(_cursorIndexOfStoryName);
        // The constructor takes the call type before the duration, the reverse of the column
        // order, so the two arguments appear in that order here. The id is not a constructor
        // argument and is set right after.
        _item = new CallHistoryEntity(_tmpPhoneNumber,_tmpUseWithApp,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpAccountPhoneNumber,_tmpCallStartTime,_tmpCallType,_tmpCallDurationInSeconds,_tmpStoryName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallHistoryEntity getSpecificCallHistory(final String startTime,
      final String accountPhoneNumber) {
    // With several matching rows, LIMIT 1 returns one of them, and without ORDER BY which one is
    // not fixed.
    final String _sql = "SELECT * FROM callhistory WHERE call_start_time = ? AND account_phone_number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The start time arrives as text; the INTEGER column's affinity makes SQLite compare it as a
    // number.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    // The account goes to the second placeholder, after the start time.
    _argIndex = 2;
    if (accountPhoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountPhoneNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfUseWithApp = _cursor.getColumnIndexOrThrow("always_use_with_app");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatar_url");
      final int _cursorIndexOfAccountPhoneNumber = _cursor.getColumnIndexOrThrow("account_phone_number");
      final int _cursorIndexOfCallStartTime = _cursor.getColumnIndexOrThrow("call_start_time");
      final int _cursorIndexOfCallDurationInSeconds = _cursor.getColumnIndexOrThrow("call_duration_in_seconds");
      final int _cursorIndexOfCallType = _cursor.getColumnIndexOrThrow("call_type");
      final int _cursorIndexOfStoryName = _cursor.getColumnIndexOrThrow("story_name");
      final CallHistoryEntity _result;
      // moveToFirst fails when no row matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpUseWithApp;
        _tmpUseWithApp = _cursor.getString(_cursorIndexOfUseWithApp);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpAccountPhoneNumber;
        _tmpAccountPhoneNumber = _cursor.getString(_cursorIndexOfAccountPhoneNumber);
        final long _tmpCallStartTime;
        _tmpCallStartTime = _cursor.getLong(_cursorIndexOfCallStartTime);
        final int _tmpCallDurationInSeconds;
        _tmpCallDurationInSeconds = _cursor.getInt(_cursorIndexOfCallDurationInSeconds);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        final String _tmpStoryName;
        _tmpStoryName = _cursor.getString(_cursorIndexOfStoryName);
        _result = new CallHistoryEntity(_tmpPhoneNumber,_tmpUseWithApp,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpAccountPhoneNumber,_tmpCallStartTime,_tmpCallType,_tmpCallDurationInSeconds,_tmpStoryName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // Callers get null for no match and must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
