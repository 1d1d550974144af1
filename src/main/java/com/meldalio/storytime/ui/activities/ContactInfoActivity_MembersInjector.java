/*
 * Sets the only injected field of ContactInfoActivity, the view model factory, from the provider
 * passed in. ContactInfoActivity.onCreate calls AndroidInjection.inject before building its view
 * model, because the factory must be in place by then.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInfoActivity_MembersInjector implements MembersInjector<ContactInfoActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public ContactInfoActivity_MembersInjector(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactInfoActivity> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new ContactInfoActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactInfoActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      ContactInfoActivity instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
