/*
 * Sets the view model factory on a ContactsFragment from a Provider. injectMembers asks the
 * provider for a factory on each call and hands it to the static helper. That helper writes the
 * protected field directly, which it can do because it shares the fragment's package.
 */
package com.meldalio.storytime.ui.fragments;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public ContactsFragment_MembersInjector(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new ContactsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Each injection takes a fresh value from the provider; whether it is the same factory each
    // time depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      ContactsFragment instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
