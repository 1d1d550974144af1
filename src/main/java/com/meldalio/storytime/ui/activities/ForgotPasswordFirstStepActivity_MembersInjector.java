/*
 * Gives a ForgotPasswordFirstStepActivity its view-model factory. The instance keeps one provider;
 * injectMembers asks it for a factory and delegates to the static setter, which callers can also
 * use directly without an injector.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFirstStepActivity_MembersInjector
    implements MembersInjector<ForgotPasswordFirstStepActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public ForgotPasswordFirstStepActivity_MembersInjector(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordFirstStepActivity> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new ForgotPasswordFirstStepActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFirstStepActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordFirstStepActivity instance,
      FairyViewModelFactory viewModelFactory) {
    // Direct assignment needs viewModelFactory to be non-private; the field is protected, which
    // this package can reach.
    instance.viewModelFactory = viewModelFactory;
  }
}
