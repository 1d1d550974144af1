package com.meldalio.storytime.db;

import android.arch.persistence.room.Dao;

/**
 * Room access to the UserCredentials table; the app keeps credentials in SessionManager, so it
 * runs no queries here.
 */
@Dao
public interface UserCredentialsDao {
}
