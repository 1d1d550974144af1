/*
 * Produces ContactDao for the graph by resolving FairyDb from dbProvider and passing it to
 * DatabaseModule.provideContactDao through the static proxy. get delegates to provideInstance, and
 * create wires a module and database provider into a new factory. No ContactDao is stored here, so
 * reuse of one instance comes from the singleton scoping around the factory.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.db.ContactDao;
import com.meldalio.storytime.db.FairyDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideContactDaoFactory implements Factory<ContactDao> {
  private final DatabaseModule module;

  private final Provider<FairyDb> dbProvider;

  public DatabaseModule_ProvideContactDaoFactory(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContactDao get() {
    return provideInstance(module, dbProvider);
  }

  public static ContactDao provideInstance(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return proxyProvideContactDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideContactDaoFactory create(
      DatabaseModule module,
      Provider<FairyDb> dbProvider) {
    return new DatabaseModule_ProvideContactDaoFactory(module, dbProvider);
  }

  public static ContactDao proxyProvideContactDao(DatabaseModule instance,
      FairyDb db) {
    // A null from provideContactDao becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideContactDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
