/*
 * Produces StoryEffectDao for the graph: get calls the static provideInstance, which resolves
 * FairyDb from dbProvider and hands it to DatabaseModule.provideStoryEffectDao via the static
 * proxy. create builds a factory from a module and database provider. Because nothing is cached
 * here, sharing one StoryEffectDao relies on the singleton scoping wrapped around this factory.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.StoryEffectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoryEffectDaoFactory implements Factory<StoryEffectDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideStoryEffectDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StoryEffectDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StoryEffectDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideStoryEffectDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideStoryEffectDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideStoryEffectDaoFactory(module, dbProvider);
  }

  public static StoryEffectDao proxyProvideStoryEffectDao(DatabaseModule instance,
      FairyDb db) {
    // Rejects a null DAO from the module with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideStoryEffectDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
