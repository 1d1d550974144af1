package com.meldalio.storytime.db;

import android.arch.persistence.room.Dao;

/**
 * Room access to the User table; the app keeps the signed-in user in SessionManager, so it runs no
 * queries here.
 */
@Dao
public interface UserDao {
}
