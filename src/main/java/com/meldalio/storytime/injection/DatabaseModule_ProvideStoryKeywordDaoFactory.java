/*
 * Produces StoryKeywordDao for the graph: the static provideInstance resolves FairyDb from
 * dbProvider and passes it to DatabaseModule.provideStoryKeywordDao through the static proxy, and
 * get simply delegates to it. create wires a module and database provider into a factory. No
 * instance is held here, so one shared DAO depends on surrounding singleton scoping.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.StoryKeywordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoryKeywordDaoFactory implements Factory<StoryKeywordDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideStoryKeywordDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StoryKeywordDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StoryKeywordDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideStoryKeywordDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideStoryKeywordDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideStoryKeywordDaoFactory(module, dbProvider);
  }

  public static StoryKeywordDao proxyProvideStoryKeywordDao(DatabaseModule instance,
      FairyDb db) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideStoryKeywordDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
