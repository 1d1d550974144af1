/*
 * Sets ProfileActivity's two injected fields. injectMembers takes a value from each provider at
 * injection time and passes it to the static setter for that field, session manager first, then
 * the view model factory. The setters write the protected fields directly, which works because
 * this class is in the activity's package.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Both providers are asked on every injectMembers call, not once when the injector is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public ProfileActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new ProfileActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(ProfileActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(ProfileActivity instance,
      FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
