/*
 * Dagger-style factory that builds ChatViewModel from five providers: the application and the
 * story, call history, contacts and call repositories. get passes them to provideInstance, which
 * reads each provider in constructor order and constructs a new view model. create wraps the
 * providers in a factory, and newChatViewModel builds one from instances already at hand. Because
 * the view model casts the application to the app class and reads its worker thread, appProvider
 * must supply that app class.
 */
package com.meldalio.storytime.viewmodel;

import android.app.Application;

import com.meldalio.storytime.repository.CallHistoryRepository;
import com.meldalio.storytime.repository.CallRepository;
import com.meldalio.storytime.repository.ContactsRepository;
import com.meldalio.storytime.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  public ChatViewModel_Factory(Provider<Application> appProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider) {
    this.appProvider = appProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.callRepositoryProvider = callRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return provideInstance(appProvider, storyRepositoryProvider, callHistoryRepositoryProvider,
        contactsRepositoryProvider, callRepositoryProvider);
  }

  /**
   * Provider values are read once per call, so the scope of each provider decides whether
   * repositories are shared between view models.
   */
  public static ChatViewModel provideInstance(Provider<Application> appProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider) {
    return new ChatViewModel(appProvider.get(), storyRepositoryProvider.get(),
        callHistoryRepositoryProvider.get(), contactsRepositoryProvider.get(),
        callRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<Application> appProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CallRepository> callRepositoryProvider) {
    return new ChatViewModel_Factory(appProvider, storyRepositoryProvider,
        callHistoryRepositoryProvider, contactsRepositoryProvider, callRepositoryProvider);
  }

  /**
   * Builds the view model without any providers, from instances the caller already holds.
   */
  public static ChatViewModel newChatViewModel(Application app, StoryRepository storyRepository,
      CallHistoryRepository callHistoryRepository, ContactsRepository contactsRepository,
      CallRepository callRepository) {
    return new ChatViewModel(app, storyRepository, callHistoryRepository, contactsRepository,
        callRepository);
  }
}
