/*
 * Fills BackgroundNotificationService's package-visible sessionManager field from a Provider.
 * injectMembers asks the provider for a value on every call, and the static injectSessionManager
 * assigns the field directly.
 */
package com.meldalio.storytime.notifications;

import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundNotificationService_MembersInjector implements MembersInjector<BackgroundNotificationService> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BackgroundNotificationService_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BackgroundNotificationService> create(Provider<SessionManager> sessionManagerProvider) {
    return new BackgroundNotificationService_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BackgroundNotificationService instance) {
    // Each injection calls get() again, so whether the same SessionManager is reused depends on
    // how the provider is bound.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BackgroundNotificationService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
