/*
 * Supplies SessionManager to the injection graph by asking applicationProvider for the Application
 * and passing it to AppModule.providesSessionManager. get delegates to the static provideInstance,
 * which resolves the Application and then calls the static proxy; create only pairs a module with
 * a provider. The factory holds no instance of its own, so whether one SessionManager is shared
 * depends on the scoping wrapped around it.
 */
package com.meldalio.storytime.injection;

import android.app.Application;

import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  public AppModule_ProvidesSessionManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static SessionManager provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched on every call, right before the module method runs.
    return proxyProvidesSessionManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesSessionManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSessionManagerFactory(module, applicationProvider);
  }

  public static SessionManager proxyProvidesSessionManager(AppModule module,
      Application application) {
    // A null result from the module method throws NullPointerException carrying this message
    // instead of being handed to the requester.
    return Preconditions.checkNotNull(
        module.providesSessionManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
