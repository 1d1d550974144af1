/*
 * Adapts NetworkModule.providesOkHttpClient to Dagger's Factory interface. The constructor and
 * create store the module and four providers. get() resolves the logging interceptor, the
 * authenticator, the header interceptor and the empty-body interceptor, in that order, and passes
 * them to the module method, which builds and returns a new client on every call. A null result
 * fails the not-null check.
 */
package com.meldalio.storytime.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @see NetworkModule
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Both interceptor providers have the same type, Provider<Interceptor>, so only their parameter
   * position tells them apart. Swapping the two arguments to create or the constructor still
   * compiles, but it would put the empty-body interceptor first in the client's chain and the
   * header interceptor last.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> emptyBodyInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> emptyBodyInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.emptyBodyInterceptorProvider = emptyBodyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider, authenticatorProvider, headerInterceptorProvider, emptyBodyInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> emptyBodyInterceptorProvider) {
    // Every provider's get() runs before the module method does, so an exception while building
    // any dependency surfaces here and no client is created.
    return proxyProvidesOkHttpClient(module, loggingInterceptorProvider.get(), authenticatorProvider.get(), headerInterceptorProvider.get(), emptyBodyInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> emptyBodyInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, loggingInterceptorProvider, authenticatorProvider, headerInterceptorProvider, emptyBodyInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, Authenticator authenticator,
      Interceptor headerInterceptor, Interceptor emptyBodyInterceptor) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(loggingInterceptor, authenticator, headerInterceptor, emptyBodyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
