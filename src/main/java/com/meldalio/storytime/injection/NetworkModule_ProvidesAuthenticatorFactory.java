/*
 * Adapts NetworkModule.providesAuthenticator to Dagger's Factory interface. On each get() it
 * fetches the SessionManager at once but wraps the ApiInterface provider in DoubleCheck.lazy, so
 * no ApiInterface is requested until the authenticator first calls Lazy.get(). That Lazy then
 * returns the same instance on later calls. This deferral lets the authenticator depend on
 * ApiInterface even though building ApiInterface needs the OkHttpClient that needs this
 * authenticator. A null from the module method fails the not-null check.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.utils.SessionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesAuthenticatorFactory implements Factory<Authenticator> {
  private final NetworkModule module;

  /**
   * Held as a plain Provider; it becomes a Lazy only in provideInstance.
   */
  private final Provider<ApiInterface> apiInterfaceLazyProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvidesAuthenticatorFactory(NetworkModule module,
      Provider<ApiInterface> apiInterfaceLazyProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.apiInterfaceLazyProvider = apiInterfaceLazyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Authenticator get() {
    return provideInstance(module, apiInterfaceLazyProvider, sessionManagerProvider);
  }

  public static Authenticator provideInstance(NetworkModule module,
      Provider<ApiInterface> apiInterfaceLazyProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // A new Lazy is made per call, so its caching covers one authenticator and is not shared
    // across get() calls.
    return proxyProvidesAuthenticator(module, DoubleCheck.lazy(apiInterfaceLazyProvider), sessionManagerProvider.get());
  }

  public static NetworkModule_ProvidesAuthenticatorFactory create(NetworkModule module,
      Provider<ApiInterface> apiInterfaceLazyProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvidesAuthenticatorFactory(module, apiInterfaceLazyProvider, sessionManagerProvider);
  }

  public static Authenticator proxyProvidesAuthenticator(NetworkModule instance,
      Lazy<ApiInterface> apiInterfaceLazy, SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.providesAuthenticator(apiInterfaceLazy, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
