/*
 * Adapts NetworkModule.providesEmptyBodyInterceptor to Dagger's Factory interface. It has no
 * dependencies, so get() simply calls the module method each time and returns its result, which
 * yields a new interceptor object per call. A null result fails the not-null check.
 */
package com.meldalio.storytime.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesEmptyBodyInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesEmptyBodyInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    return proxyProvidesEmptyBodyInterceptor(module);
  }

  public static NetworkModule_ProvidesEmptyBodyInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesEmptyBodyInterceptorFactory(module);
  }

  public static Interceptor proxyProvidesEmptyBodyInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesEmptyBodyInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
