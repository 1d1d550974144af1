/*
 * Assigns VerifySmsCodeActivity's session manager and view model factory fields through Dagger's
 * MembersInjector. injectMembers reads one value from each provider held since construction, and
 * the static inject methods set a single field from a given value.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifySmsCodeActivity_MembersInjector implements MembersInjector<VerifySmsCodeActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public VerifySmsCodeActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerifySmsCodeActivity> create(Provider<SessionManager> sessionManagerProvider, Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new VerifySmsCodeActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifySmsCodeActivity instance) {
    instance.sessionManager = sessionManagerProvider.get();
    // Both fields are protected in the activity, and this class shares its package, so it can
    // assign them directly without setters.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSessionManager(VerifySmsCodeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(VerifySmsCodeActivity instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
