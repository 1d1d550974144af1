/*
 * Adapts NetworkModule.providesRetrofit to Dagger's Factory interface. get() resolves the Gson
 * converter factory first and the OkHttpClient second, and the module method then combines them
 * with the resolved base URL. Nothing is kept between calls, so each get() yields a new Retrofit.
 * A null result fails the not-null check with the shown message.
 */
package com.meldalio.storytime.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, converterFactoryProvider, clientProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return proxyProvidesRetrofit(module, converterFactoryProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, converterFactoryProvider, clientProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers; the module method still
   * reads the base URL property each time it runs.
   */
  public static Retrofit proxyProvidesRetrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.providesRetrofit(gsonConverterFactory, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
