/*
 * Builds FairyDb for the graph by taking the Application from applicationProvider and passing it
 * to DatabaseModule.provideDb through the static proxy. get delegates to provideInstance; create
 * only wires a module and provider together. Since provideDb calls Room's builder each time,
 * calling get on this factory alone opens a new database per call; a single shared database relies
 * on the singleton scoping around it.
 */
package com.meldalio.storytime.injection;

import android.app.Application;

import com.meldalio.storytime.db.FairyDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDbFactory implements Factory<FairyDb> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDbFactory(
      DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FairyDb get() {
    return provideInstance(module, applicationProvider);
  }

  public static FairyDb provideInstance(
      DatabaseModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideDb(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideDbFactory create(
      DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDbFactory(module, applicationProvider);
  }

  public static FairyDb proxyProvideDb(DatabaseModule instance, Application app) {
    // A null database from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDb(app), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
