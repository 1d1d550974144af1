/*
 * Implements StoryEffectDao against a RoomDatabase. Two adapters built once in the constructor
 * hold the insert-or-replace and update statements, and both turn effectType and effectScope into
 * integers through Converters. Each write wraps its adapter call in a transaction that rolls back
 * if the call throws. The reads run synchronously on the calling thread, map each row back through
 * Converters, and release their statement once the cursor is closed.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.meldalio.storytime.model.converter.Converters;
import com.meldalio.storytime.model.story.EffectScope;
import com.meldalio.storytime.model.story.EffectType;
import com.meldalio.storytime.model.story.StoryEffect;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class StoryEffectDao_Impl implements StoryEffectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStoryEffect;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStoryEffect;

  public StoryEffectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryEffect = new EntityInsertionAdapter<StoryEffect>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an effect with id 0 is written with a NULL
        // key. Any other id replaces the row that holds that key.
        return "INSERT OR REPLACE INTO `StoryEffect`(`id`,`paragraph_id`,`name`,`effectType`,`effectScope`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryEffect value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParagraphId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp;
        // The converter returns an Integer that may be null. Null is bound as SQL NULL, because
        // bindLong takes a primitive long and unboxing null would throw NullPointerException.
        _tmp = Converters.effectTypeToInteger(value.getEffectType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = Converters.effectScopeToInteger(value.getEffectScope());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfStoryEffect = new EntityDeletionOrUpdateAdapter<StoryEffect>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once in SET and once as parameter 6 in the WHERE clause, so the
        // matched row keeps its key.
        return "UPDATE OR ABORT `StoryEffect` SET `id` = ?,`paragraph_id` = ?,`name` = ?,`effectType` = ?,`effectScope` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryEffect value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParagraphId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp;
        _tmp = Converters.effectTypeToInteger(value.getEffectType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = Converters.effectScopeToInteger(value.getEffectScope());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final StoryEffect storyEffect) {
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally; otherwise
      // endTransaction in finally discards the write.
      __insertionAdapterOfStoryEffect.insert(storyEffect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEffects(final List<StoryEffect> effects) {
    __db.beginTransaction();
    try {
      // Every effect in the list shares this one transaction, so one failing element undoes the
      // whole batch.
      __insertionAdapterOfStoryEffect.insert(effects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StoryEffect storyEffect) {
    __db.beginTransaction();
    try {
      // If no row has the effect's id, nothing changes and no error is raised; the row count from
      // handle is discarded.
      __updateAdapterOfStoryEffect.handle(storyEffect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEffects(final StoryEffect... effects) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryEffect.handleMultiple(effects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StoryEffect findById(final int effectId) {
    final String _sql = "SELECT * FROM StoryEffect WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, effectId);
    // The query runs on the calling thread and blocks until the cursor is ready.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfParagraphId = _cursor.getColumnIndexOrThrow("paragraph_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEffectType = _cursor.getColumnIndexOrThrow("effectType");
      final int _cursorIndexOfEffectScope = _cursor.getColumnIndexOrThrow("effectScope");
      final StoryEffect _result;
      if(_cursor.moveToFirst()) {
        final int _tmpParagraphId;
        _tmpParagraphId = _cursor.getInt(_cursorIndexOfParagraphId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final EffectType _tmpEffectType;
        final Integer _tmp;
        // isNull is checked before getInt because getInt returns 0 for NULL. Keeping null lets the
        // converter tell a missing value from a stored 0.
        if (_cursor.isNull(_cursorIndexOfEffectType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEffectType);
        }
        _tmpEffectType = Converters.integerToEffectType(_tmp);
        final EffectScope _tmpEffectScope;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEffectScope)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEffectScope);
        }
        _tmpEffectScope = Converters.integerToEffectScope(_tmp_1);
        // The constructor takes no id, so the key is set afterwards from the id column.
        _result = new StoryEffect(_tmpParagraphId,_tmpName,_tmpEffectType,_tmpEffectScope);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // When no row has this id, the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor closes, even on error, because nothing
      // uses it after this call.
      _statement.release();
    }
  }

  @Override
  public List<StoryEffect> loadEffectsByParagraphId(final int paragraphId) {
    final String _sql = "SELECT * FROM StoryEffect WHERE paragraph_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paragraphId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfParagraphId = _cursor.getColumnIndexOrThrow("paragraph_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEffectType = _cursor.getColumnIndexOrThrow("effectType");
      final int _cursorIndexOfEffectScope = _cursor.getColumnIndexOrThrow("effectScope");
      // An unknown paragraph id gives an empty list, not null. Rows come in whatever order SQLite
      // returns, since the query has no ORDER BY.
      final List<StoryEffect> _result = new ArrayList<StoryEffect>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryEffect _item;
        final int _tmpParagraphId;
        _tmpParagraphId = _cursor.getInt(_cursorIndexOfParagraphId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final EffectType _tmpEffectType;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEffectType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEffectType);
        }
        _tmpEffectType = Converters.integerToEffectType(_tmp);
        final EffectScope _tmpEffectScope;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEffectScope)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEffectScope);
        }
        _tmpEffectScope = Converters.integerToEffectScope(_tmp_1);
        _item = new StoryEffect(_tmpParagraphId,_tmpName,_tmpEffectType,_tmpEffectScope);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is set after construction, the same way as in findById.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
