/*
 * Produces StoryParagraphDao for the graph: get calls the static provideInstance, which fetches
 * FairyDb from dbProvider and hands it to DatabaseModule.provideStoryParagraphDao via the static
 * proxy. create pairs a module with a database provider in a new factory. The factory keeps no
 * DAO, so reuse of one StoryParagraphDao comes from the singleton scoping around it.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.StoryParagraphDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoryParagraphDaoFactory implements Factory<StoryParagraphDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideStoryParagraphDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StoryParagraphDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StoryParagraphDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideStoryParagraphDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideStoryParagraphDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideStoryParagraphDaoFactory(module, dbProvider);
  }

  public static StoryParagraphDao proxyProvideStoryParagraphDao(DatabaseModule instance,
      FairyDb db) {
    // Turns a null DAO into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideStoryParagraphDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
