/*
 * Dagger member injector that writes SearchActivity's single @Inject field. injectMembers takes a
 * value from the provider on every call and assigns it through the static helper. The helper can
 * reach the protected field because it is in the same package.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  public SearchActivity_MembersInjector(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider) {
    return new SearchActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set the factory directly without a provider.
   */
  public static void injectViewModelFactory(SearchActivity instance,
      FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
