/*
 * Builds StoryRepository instances for Dagger from providers for the story, paragraph and effect
 * DAOs and for the app executors. get passes the four providers to provideInstance, which resolves
 * each one and calls the constructor. The factory keeps no built instance, so each get yields a
 * new repository. create stores the providers for later, and newStoryRepository builds a
 * repository straight from ready objects.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.StoryDao;
import com.meldalio.storytime.db.StoryEffectDao;
import com.meldalio.storytime.db.StoryParagraphDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryRepository_Factory implements Factory<StoryRepository> {
  /**
   * The three DAO providers and the executors provider are the only state here, fixed when the
   * factory is constructed.
   */
  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<StoryParagraphDao> storyParagraphDaoProvider;

  private final Provider<StoryEffectDao> storyEffectDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public StoryRepository_Factory(Provider<StoryDao> storyDaoProvider,
      Provider<StoryParagraphDao> storyParagraphDaoProvider,
      Provider<StoryEffectDao> storyEffectDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.storyDaoProvider = storyDaoProvider;
    this.storyParagraphDaoProvider = storyParagraphDaoProvider;
    this.storyEffectDaoProvider = storyEffectDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public StoryRepository get() {
    // Providers are resolved on every call, not once when the factory is created.
    return provideInstance(
        storyDaoProvider, storyParagraphDaoProvider, storyEffectDaoProvider, appExecutorsProvider);
  }

  public static StoryRepository provideInstance(Provider<StoryDao> storyDaoProvider,
      Provider<StoryParagraphDao> storyParagraphDaoProvider,
      Provider<StoryEffectDao> storyEffectDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Arguments go in constructor order: story DAO, paragraph DAO, effect DAO, then executors.
    // Reordering them here would not compile, since each type differs.
    return new StoryRepository(
        storyDaoProvider.get(),
        storyParagraphDaoProvider.get(),
        storyEffectDaoProvider.get(),
        appExecutorsProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are only wrapped for later get calls.
   */
  public static StoryRepository_Factory create(Provider<StoryDao> storyDaoProvider,
      Provider<StoryParagraphDao> storyParagraphDaoProvider,
      Provider<StoryEffectDao> storyEffectDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new StoryRepository_Factory(
        storyDaoProvider, storyParagraphDaoProvider, storyEffectDaoProvider, appExecutorsProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the four dependencies.
   */
  public static StoryRepository newStoryRepository(StoryDao storyDao,
      StoryParagraphDao storyParagraphDao, StoryEffectDao storyEffectDao,
      AppExecutors appExecutors) {
    return new StoryRepository(storyDao, storyParagraphDao, storyEffectDao, appExecutors);
  }
}
