/*
 * Gives a ForgotPasswordSecondStepActivity its view-model factory. The provider passed to the
 * constructor or to create is kept in a field; injectMembers asks it for a value and hands that to
 * the static setter.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordSecondStepActivity_MembersInjector
    implements MembersInjector<ForgotPasswordSecondStepActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public ForgotPasswordSecondStepActivity_MembersInjector(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordSecondStepActivity> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new ForgotPasswordSecondStepActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordSecondStepActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordSecondStepActivity instance,
      FairyViewModelFactory viewModelFactory) {
    // Writes the protected field directly, which works because the activity is in this same
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
