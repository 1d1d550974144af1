/*
 * Implements UserDao, which has no methods, so only the database is kept.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
