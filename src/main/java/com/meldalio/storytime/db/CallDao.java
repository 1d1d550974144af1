package com.meldalio.storytime.db;

import android.arch.persistence.room.Dao;

/**
 * Room access to the CallEntity table; calls are logged through CallHistoryDao, so it runs no
 * queries here.
 */
@Dao
public interface CallDao {
}
