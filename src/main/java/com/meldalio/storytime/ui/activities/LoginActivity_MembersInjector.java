/*
 * Sets LoginActivity's three injected fields from providers. injectMembers asks each provider for
 * a value at the moment of injection and hands it to the matching static setter, in the order
 * session manager, view model factory, call history DAO. The static setters assign the protected
 * fields directly, which works because this class is in the activity's package. create does
 * nothing beyond calling the constructor.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Each of the three providers is asked on every injectMembers call, not once when the injector
   * is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  private final Provider<CallHistoryDao> callHistoryDaoProvider;

  public LoginActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider,
      Provider<CallHistoryDao> callHistoryDaoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.callHistoryDaoProvider = callHistoryDaoProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<FairyViewModelFactory> viewModelFactoryProvider,
      Provider<CallHistoryDao> callHistoryDaoProvider) {
    return new LoginActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider, callHistoryDaoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The get() calls happen here, so the injector holds only providers and never dependency
    // instances of its own.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCallHistoryDao(instance, callHistoryDaoProvider.get());
  }

  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(LoginActivity instance,
      FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCallHistoryDao(LoginActivity instance, CallHistoryDao callHistoryDao) {
    instance.callHistoryDao = callHistoryDao;
  }
}
