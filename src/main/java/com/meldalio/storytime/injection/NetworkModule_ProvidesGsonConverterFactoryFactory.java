/*
 * Adapts NetworkModule.providesGsonConverterFactory to Dagger's Factory interface. With no
 * dependencies, get() calls the module method directly, so each call builds a fresh Gson with the
 * custom adapters and a new converter factory. A null result fails the not-null check with the
 * shown message.
 */
package com.meldalio.storytime.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module);
  }

  public static GsonConverterFactory provideInstance(NetworkModule module) {
    return proxyProvidesGsonConverterFactory(module);
  }

  public static NetworkModule_ProvidesGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory proxyProvidesGsonConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
