/*
 * Produces UserCredentialsDao for the graph: get delegates to the static provideInstance, which
 * resolves FairyDb from dbProvider and passes it to DatabaseModule.provideUserCredentialsDao
 * through the static proxy. create wraps a module and a database provider into a factory. Nothing
 * is cached in this class, so a single shared UserCredentialsDao depends on the singleton scoping
 * applied around it.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.UserCredentialsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserCredentialsDaoFactory implements Factory<UserCredentialsDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideUserCredentialsDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserCredentialsDao get() {
    return provideInstance(module, dbProvider);
  }

  public static UserCredentialsDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideUserCredentialsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideUserCredentialsDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideUserCredentialsDaoFactory(module, dbProvider);
  }

  public static UserCredentialsDao proxyProvideUserCredentialsDao(DatabaseModule instance,
      FairyDb db) {
    // A null DAO from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUserCredentialsDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
