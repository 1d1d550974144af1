/*
 * Produces UserDao for the graph: get and the static provideInstance resolve FairyDb from
 * dbProvider and pass it to DatabaseModule.provideUserDao through the static proxy. create wraps a
 * module and a database provider in a factory. This class stores no instance, so one shared
 * UserDao relies on the singleton scoping around it.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideUserDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, dbProvider);
  }

  public static UserDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideUserDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, dbProvider);
  }

  public static UserDao proxyProvideUserDao(DatabaseModule instance, FairyDb db) {
    // A null DAO becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideUserDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
