/*
 * Produces CallHistoryDao for the graph: get calls the static provideInstance, which resolves
 * FairyDb from dbProvider and hands it to DatabaseModule.provideCallHistoryDao via the static
 * proxy. create only builds a factory from a module and a database provider. The factory keeps no
 * instance, so one shared CallHistoryDao depends on the singleton scoping applied around it.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.db.FairyDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCallHistoryDaoFactory implements Factory<CallHistoryDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideCallHistoryDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CallHistoryDao get() {
    return provideInstance(module, dbProvider);
  }

  public static CallHistoryDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideCallHistoryDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCallHistoryDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideCallHistoryDaoFactory(module, dbProvider);
  }

  public static CallHistoryDao proxyProvideCallHistoryDao(DatabaseModule instance,
      FairyDb db) {
    // Rejects a null DAO from the module with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCallHistoryDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
