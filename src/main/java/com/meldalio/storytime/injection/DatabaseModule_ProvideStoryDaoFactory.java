/*
 * Produces StoryDao for the graph: get and the static provideInstance resolve FairyDb from
 * dbProvider and pass it to DatabaseModule.provideStoryDao through the static proxy. create wraps
 * a module and a database provider in a factory. The factory stores no DAO, so one shared StoryDao
 * depends on the singleton scoping applied around it.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.StoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoryDaoFactory implements Factory<StoryDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideStoryDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StoryDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StoryDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideStoryDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideStoryDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideStoryDaoFactory(module, dbProvider);
  }

  public static StoryDao proxyProvideStoryDao(DatabaseModule instance,
      FairyDb db) {
    // A null DAO is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideStoryDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
