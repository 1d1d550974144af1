/*
 * Creates LoginRegisterViewModel instances for Dagger from four providers, one per constructor
 * argument. get delegates to provideInstance, which asks every provider for a value on each call
 * and passes the values in constructor order, so each get returns a new view model. create wraps
 * the given providers in a factory, while newLoginRegisterViewModel skips providers and takes
 * ready objects.
 */
package com.meldalio.storytime.viewmodel;

import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.repository.StoryRepository;
import com.meldalio.storytime.repository.UserCredentialsRepository;
import com.meldalio.storytime.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  private final Provider<UserCredentialsRepository> credentialsRepositoryProvider;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public LoginRegisterViewModel_Factory(
      Provider<UserCredentialsRepository> credentialsRepositoryProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    return provideInstance(
        credentialsRepositoryProvider, storyRepositoryProvider, userRepositoryProvider, appExecutorsProvider);
  }

  /**
   * Each provider's get runs on every call, so whether a dependency is shared between view models
   * depends on how that provider supplies it.
   */
  public static LoginRegisterViewModel provideInstance(
      Provider<UserCredentialsRepository> credentialsRepositoryProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LoginRegisterViewModel(
        credentialsRepositoryProvider.get(),
        storyRepositoryProvider.get(),
        userRepositoryProvider.get(),
        appExecutorsProvider.get());
  }

  public static LoginRegisterViewModel_Factory create(
      Provider<UserCredentialsRepository> credentialsRepositoryProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LoginRegisterViewModel_Factory(
        credentialsRepositoryProvider, storyRepositoryProvider, userRepositoryProvider, appExecutorsProvider);
  }

  /**
   * For callers that already hold the dependencies; no provider is consulted.
   */
  public static LoginRegisterViewModel newLoginRegisterViewModel(
      UserCredentialsRepository credentialsRepository,
      StoryRepository storyRepository,
      UserRepository repository,
      AppExecutors appExecutors) {
    return new LoginRegisterViewModel(credentialsRepository, storyRepository, repository, appExecutors);
  }
}
