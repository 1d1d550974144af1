/*
 * Produces CallDao for the graph: get and the static provideInstance fetch FairyDb from dbProvider
 * and pass it to DatabaseModule.provideCallDao through the static proxy. create wraps a module and
 * a database provider into a factory. Nothing here caches the DAO, so sharing one CallDao relies
 * on the singleton scoping around this factory.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.CallDao;
import com.meldalio.storytime.db.FairyDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCallDaoFactory implements Factory<CallDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideCallDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CallDao get() {
    return provideInstance(module, dbProvider);
  }

  public static CallDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideCallDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCallDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideCallDaoFactory(module, dbProvider);
  }

  public static CallDao proxyProvideCallDao(DatabaseModule instance,
      FairyDb db) {
    // A null DAO is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCallDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
