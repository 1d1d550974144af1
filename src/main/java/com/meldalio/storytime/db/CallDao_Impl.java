/*
 * Keeps the Room database it is built with; CallDao declares no queries, so nothing else is
 * needed.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class CallDao_Impl implements CallDao {
  private final RoomDatabase __db;

  public CallDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
