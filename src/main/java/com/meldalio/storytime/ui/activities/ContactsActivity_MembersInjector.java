/*
 * Sets the view-model factory on a ContactsActivity. The injector holds a provider; injectMembers
 * asks it for a factory and passes it to the static injectViewModelFactory. That method assigns
 * the field directly, so the field must stay reachable from this package rather than private.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public ContactsActivity_MembersInjector(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactsActivity> create(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new ContactsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactsActivity instance,
      FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
