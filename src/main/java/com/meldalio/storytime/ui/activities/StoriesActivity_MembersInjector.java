/*
 * Sets the session manager and view model factory fields of StoriesActivity through Dagger's
 * MembersInjector contract. injectMembers takes one value from each stored provider, and the
 * static inject methods assign a single field from a supplied value.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoriesActivity_MembersInjector implements MembersInjector<StoriesActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public StoriesActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoriesActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new StoriesActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoriesActivity instance) {
    // sessionManager is protected and viewModelFactory is package-private in StoriesActivity; this
    // class shares its package, so it can assign both directly.
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSessionManager(StoriesActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(StoriesActivity instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
