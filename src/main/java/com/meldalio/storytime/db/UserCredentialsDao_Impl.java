/*
 * Implements UserCredentialsDao, which declares no methods, so it only keeps the database.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class UserCredentialsDao_Impl implements UserCredentialsDao {
  private final RoomDatabase __db;

  public UserCredentialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
