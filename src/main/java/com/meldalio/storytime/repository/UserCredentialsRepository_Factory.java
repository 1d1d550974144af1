/*
 * Supplies UserCredentialsRepository instances from providers of the API interface and the session
 * manager. get builds a repository by pulling one value from each provider, and create wraps the
 * providers in a factory. newUserCredentialsRepository builds a repository directly from ready
 * values, reaching the package-private constructor from inside the package.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCredentialsRepository_Factory implements Factory<UserCredentialsRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public UserCredentialsRepository_Factory(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public UserCredentialsRepository get() {
    // A fresh repository is returned on every call; this class holds no instance of its own.
    return provideInstance(apiInterfaceProvider, sessionManagerProvider);
  }

  public static UserCredentialsRepository provideInstance(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserCredentialsRepository(apiInterfaceProvider.get(), sessionManagerProvider.get());
  }

  public static UserCredentialsRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserCredentialsRepository_Factory(apiInterfaceProvider, sessionManagerProvider);
  }

  public static UserCredentialsRepository newUserCredentialsRepository(
      ApiInterface apiInterface, SessionManager sessionManager) {
    return new UserCredentialsRepository(apiInterface, sessionManager);
  }
}
