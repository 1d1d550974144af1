/*
 * Sets the view model factory on a CallsFragment from a Provider. injectMembers asks the provider
 * for a factory on each call and passes it to the static helper. That helper writes the protected
 * field directly, which it can do because it sits in the fragment's package.
 */
package com.meldalio.storytime.ui.fragments;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallsFragment_MembersInjector implements MembersInjector<CallsFragment> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public CallsFragment_MembersInjector(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CallsFragment> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new CallsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CallsFragment instance) {
    // Each injection takes a fresh value from the provider; whether it returns the same factory
    // depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      CallsFragment instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
