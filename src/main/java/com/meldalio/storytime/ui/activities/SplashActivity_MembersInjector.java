/*
 * Fills the two injected fields of SplashActivity, the session manager and the view model factory,
 * through Dagger's MembersInjector: injectMembers pulls one value from each stored provider, and
 * the static helpers set a single field from a value the caller already holds.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public SplashActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() is called again on every injection, so whether the activity gets a shared or a new
    // instance depends on how each provider is scoped.
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSessionManager(SplashActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(SplashActivity instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
