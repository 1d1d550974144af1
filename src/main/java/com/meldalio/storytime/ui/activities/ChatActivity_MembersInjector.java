/*
 * Fills the view model factory and session manager fields of ChatActivity from the two providers
 * passed to the constructor or to create. injectMembers takes one value from each provider per
 * call and writes it directly into the field, so the fields must stay visible to this package. The
 * static helpers set a single field from a given value.
 */
package com.meldalio.storytime.ui.activities;

import com.meldalio.storytime.injection.FairyViewModelFactory;
import com.meldalio.storytime.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ChatActivity_MembersInjector(
      Provider<FairyViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<FairyViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ChatActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The factory is set before the session manager; each comes from its own provider's get().
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(
      ChatActivity instance, FairyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(ChatActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
