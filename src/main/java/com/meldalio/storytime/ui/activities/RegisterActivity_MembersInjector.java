/*
 * Dagger member injector that fills RegisterActivity's two @Inject fields from providers.
 * injectMembers takes a value from each provider and writes it through the static helpers. The
 * helpers can reach the protected fields because they are in the same package.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public RegisterActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new RegisterActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Each call asks the providers again, so the binding's scope decides whether instances are
    // shared between activities.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set this one field directly without a provider.
   */
  public static void injectSessionManager(RegisterActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(RegisterActivity instance,
      FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
