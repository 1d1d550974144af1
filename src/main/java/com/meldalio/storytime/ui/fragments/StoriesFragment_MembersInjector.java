/*
 * Sets the view model factory on a StoriesFragment from a Provider. injectMembers asks the
 * provider for a factory on each call and passes it to the static helper. That helper writes the
 * package-private field directly, which it can do because it sits in the same package as the
 * fragment.
 */
package com.meldalio.storytime.ui.fragments;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public StoriesFragment_MembersInjector(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoriesFragment> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new StoriesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    // Each injection takes a fresh value from the provider; whether that is the same factory
    // depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      StoriesFragment instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
