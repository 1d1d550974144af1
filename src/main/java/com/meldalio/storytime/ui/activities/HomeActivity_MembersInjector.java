/*
 * Supplies a HomeActivity with its session manager and its view-model factory. Each constructor
 * argument is a provider for one dependency. injectMembers asks both providers for a value and
 * passes them to the static setters, session manager first, then the factory.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so HomeActivity must keep sessionManager reachable from this
   * package. The static form lets a caller set this one dependency without building an injector.
   */
  public static void injectSessionManager(HomeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(HomeActivity instance,
      FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
