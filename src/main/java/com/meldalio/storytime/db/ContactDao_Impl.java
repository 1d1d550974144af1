/*
 * Carries out ContactDao against the contacts table. Inserts go through one prepared INSERT OR
 * REPLACE keyed on the contact's own id, so storing a contact again overwrites its row.
 * deleteAllContacts borrows a shared DELETE statement, and the phone lookup binds a pooled query
 * and maps at most one row into a ContactEntity. Each write runs in its own transaction, and every
 * statement taken from a pool is handed back in finally.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.meldalio.storytime.model.contact.ContactEntity;

@SuppressWarnings("unchecked")
public class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  /**
   * Prepared once and reused for every insertContact call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContactEntity;

  /**
   * A single compiled DELETE shared by all calls; every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is the server's user id, not generated, so it is bound as given.
        return "INSERT OR REPLACE INTO `contacts`(`id`,`first_name`,`last_name`,`avatar_url`,`phone_number`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // No nullif wraps this id, so 0 is stored as a real key; two contacts with id 5 leave only
        // the later one.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        // Phone numbers may be stored as NULL, and such rows never match the phone lookup, because
        // "= NULL" is never true in SQL.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts";
        return _query;
      }
    };
  }

  @Override
  public void insertContact(final ContactEntity contact) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactEntity.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllContacts() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContacts.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContacts.release(_stmt);
    }
  }

  @Override
  public ContactEntity getSpecificContactByPhoneNumber(final String phoneNumber) {
    final String _sql = "SELECT * FROM contacts WHERE phone_number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, which matches no row, so null is returned.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatar_url");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final ContactEntity _result;
      // Only the first matching row is read; if several share the number, which one comes first is
      // not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        // Here the id comes through the constructor, which takes the columns in table order.
        _result = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpPhoneNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
