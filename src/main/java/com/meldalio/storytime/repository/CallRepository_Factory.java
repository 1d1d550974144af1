/*
 * Supplies CallRepository instances for Dagger from a Provider of ApiInterface. get resolves the
 * provider and builds a new repository on each call.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRepository_Factory implements Factory<CallRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public CallRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CallRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static CallRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new CallRepository(apiInterfaceProvider.get());
  }

  /**
   * create wraps a provider into a factory, and newCallRepository builds a repository directly
   * from an existing interface.
   */
  public static CallRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new CallRepository_Factory(apiInterfaceProvider);
  }

  public static CallRepository newCallRepository(ApiInterface apiInterface) {
    return new CallRepository(apiInterface);
  }
}
