/*
 * Supplies UserRepository instances from providers of the session manager and the API interface,
 * passed in the constructor's order. get pulls one value from each provider and builds a new
 * repository on each call. create wraps the providers, and newUserRepository builds a repository
 * directly from ready values.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public UserRepository_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(sessionManagerProvider, apiInterfaceProvider);
  }

  public static UserRepository provideInstance(
      Provider<SessionManager> sessionManagerProvider, Provider<ApiInterface> apiInterfaceProvider) {
    // Each repository built here registers itself as a login/logout listener on the session
    // manager it receives.
    return new UserRepository(sessionManagerProvider.get(), apiInterfaceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new UserRepository_Factory(sessionManagerProvider, apiInterfaceProvider);
  }

  public static UserRepository newUserRepository(
      SessionManager sessionManager, ApiInterface apiInterface) {
    return new UserRepository(sessionManager, apiInterface);
  }
}
