/*
 * Creates FairyViewModelFactory for the graph by resolving the class-to-provider map from
 * creatorsProvider and passing it to the constructor. get goes through the static provideInstance,
 * create wraps a map provider, and newFairyViewModelFactory builds a factory directly from a map
 * that is already resolved.
 */
package com.meldalio.storytime.injection;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FairyViewModelFactory_Factory implements Factory<FairyViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public FairyViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public FairyViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static FairyViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is resolved and a new FairyViewModelFactory built on every call, so one shared
    // factory relies on the singleton scoping wrapped around this provider.
    return new FairyViewModelFactory(creatorsProvider.get());
  }

  public static FairyViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new FairyViewModelFactory_Factory(creatorsProvider);
  }

  public static FairyViewModelFactory newFairyViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new FairyViewModelFactory(creators);
  }
}
