/*
 * Sets the two injected fields of AddContactActivity, the view model factory and the session
 * manager, from providers supplied at construction. injectMembers calls get() on each provider and
 * assigns the result straight to the field, which is why those fields are not private. The static
 * per-field methods set one field from a value the caller already holds.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector implements MembersInjector<AddContactActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddContactActivity_MembersInjector(
      Provider<FairyViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddContactActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  /**
   * Must complete before the activity reads either field; AddContactActivity.onCreate calls
   * AndroidInjection.inject before it fetches its view model.
   */
  @Override
  public void injectMembers(AddContactActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(
      AddContactActivity instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(
      AddContactActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
