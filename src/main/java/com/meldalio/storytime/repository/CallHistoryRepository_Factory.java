/*
 * Builds CallHistoryRepository instances for Dagger and holds one Provider for each constructor
 * dependency. get resolves all three providers at call time and passes them to the constructor,
 * and it keeps no instance of its own. create wraps a set of providers into a factory, and
 * newCallHistoryRepository builds a repository straight from ready objects.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallHistoryRepository_Factory implements Factory<CallHistoryRepository> {
  private final Provider<CallHistoryDao> callHistoryDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CallHistoryRepository_Factory(Provider<CallHistoryDao> callHistoryDaoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.callHistoryDaoProvider = callHistoryDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CallHistoryRepository get() {
    // Each call resolves the providers again, so any changes in what they return are picked up.
    return provideInstance(callHistoryDaoProvider, appExecutorsProvider, sessionManagerProvider);
  }

  public static CallHistoryRepository provideInstance(
      Provider<CallHistoryDao> callHistoryDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Each call builds a new repository, and that constructor also registers a new listener with
    // the session manager.
    return new CallHistoryRepository(
        callHistoryDaoProvider.get(), appExecutorsProvider.get(), sessionManagerProvider.get());
  }

  public static CallHistoryRepository_Factory create(
      Provider<CallHistoryDao> callHistoryDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CallHistoryRepository_Factory(
        callHistoryDaoProvider, appExecutorsProvider, sessionManagerProvider);
  }

  public static CallHistoryRepository newCallHistoryRepository(CallHistoryDao callHistoryDao,
      AppExecutors appExecutors, SessionManager sessionManager) {
    return new CallHistoryRepository(callHistoryDao, appExecutors, sessionManager);
  }
}
