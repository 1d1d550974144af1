/*
 * Creates HomeViewModel instances from six providers: the Application, SessionManager, and the
 * call, user, story and user credentials repositories. get delegates to provideInstance, which
 * calls get on each provider in constructor order and builds a new HomeViewModel. Each call
 * therefore yields a fresh ViewModel built from whatever the providers return at that moment.
 * create wraps a set of providers in a factory. newHomeViewModel builds the ViewModel from
 * instances already in hand, with no provider consulted.
 */
package com.meldalio.storytime.viewmodel;

import android.app.Application;

import com.meldalio.storytime.repository.CallRepository;
import com.meldalio.storytime.repository.StoryRepository;
import com.meldalio.storytime.repository.UserCredentialsRepository;
import com.meldalio.storytime.repository.UserRepository;
import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are stored rather than resolved here, so no dependency is fetched until get is
   * called.
   */
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<UserCredentialsRepository> userCredentialsRepositoryProvider;

  public HomeViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserCredentialsRepository> userCredentialsRepositoryProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.userCredentialsRepositoryProvider = userCredentialsRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Shares the one static construction path with callers that hold only providers.
    return provideInstance(appProvider, sessionManagerProvider, callRepositoryProvider, userRepositoryProvider, storyRepositoryProvider, userCredentialsRepositoryProvider);
  }

  public static HomeViewModel provideInstance(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserCredentialsRepository> userCredentialsRepositoryProvider) {
    // Provider order must match the HomeViewModel constructor parameters; that constructor starts
    // loading the user and reads the worker thread, so each get call repeats this setup.
    return new HomeViewModel(appProvider.get(), sessionManagerProvider.get(), callRepositoryProvider.get(), userRepositoryProvider.get(), storyRepositoryProvider.get(), userCredentialsRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserCredentialsRepository> userCredentialsRepositoryProvider) {
    return new HomeViewModel_Factory(appProvider, sessionManagerProvider, callRepositoryProvider, userRepositoryProvider, storyRepositoryProvider, userCredentialsRepositoryProvider);
  }

  /**
   * Same construction as provideInstance, but the caller supplies the instances, so no provider is
   * consulted.
   */
  public static HomeViewModel newHomeViewModel(Application app, SessionManager sessionManager,
      CallRepository callRepository, UserRepository userRepository,
      StoryRepository storyRepository,
      UserCredentialsRepository userCredentialsRepository) {
    return new HomeViewModel(app, sessionManager, callRepository, userRepository, storyRepository, userCredentialsRepository);
  }
}
