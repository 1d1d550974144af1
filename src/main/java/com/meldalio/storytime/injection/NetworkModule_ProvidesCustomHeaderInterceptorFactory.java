/*
 * Adapts NetworkModule.providesCustomHeaderInterceptor to Dagger's Factory interface for the
 * interceptor qualified as headerInterceptor. Each get() resolves the SessionManager from its
 * provider and hands it to the module method, which captures it in the returned interceptor;
 * nothing is cached here. The static proxy method rejects a null result with the shown message.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesCustomHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * The interceptor reads the logged-in flag and access token from this SessionManager on every
   * request, not once at construction.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvidesCustomHeaderInterceptorFactory(NetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, sessionManagerProvider);
  }

  public static Interceptor provideInstance(NetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return proxyProvidesCustomHeaderInterceptor(module, sessionManagerProvider.get());
  }

  public static NetworkModule_ProvidesCustomHeaderInterceptorFactory create(
      NetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvidesCustomHeaderInterceptorFactory(module, sessionManagerProvider);
  }

  public static Interceptor proxyProvidesCustomHeaderInterceptor(NetworkModule instance,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.providesCustomHeaderInterceptor(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
