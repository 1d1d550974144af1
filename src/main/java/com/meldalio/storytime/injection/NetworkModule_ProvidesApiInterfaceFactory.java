/*
 * Adapts NetworkModule.providesApiInterface to Dagger's Factory interface. get() asks the Retrofit
 * provider for an instance on every call and passes it to the module method, keeping nothing
 * between calls. create and the constructor only store the module and the provider. A null from
 * the module method fails the not-null check with the shown message.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesApiInterfaceFactory implements Factory<ApiInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiInterfaceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiInterface provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesApiInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesApiInterfaceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit skip the provider; it applies the same not-null
   * check.
   */
  public static ApiInterface proxyProvidesApiInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
