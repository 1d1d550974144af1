/*
 * Builds ContactsViewModel instances for Dagger from two providers, one for the contacts
 * repository and one for the session manager. Each get call asks both providers for a value and
 * constructs a new ViewModel. The static create method wraps providers in a factory, while
 * newContactsViewModel takes ready instances and needs no provider.
 */
package com.meldalio.storytime.viewmodel;

import com.meldalio.storytime.repository.ContactsRepository;
import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ContactsViewModel_Factory(Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ContactsViewModel get() {
    return provideInstance(contactsRepositoryProvider, sessionManagerProvider);
  }

  public static ContactsViewModel provideInstance(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // The providers are resolved only here, at construction time, in the same order as the
    // constructor parameters.
    return new ContactsViewModel(contactsRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ContactsViewModel_Factory(contactsRepositoryProvider, sessionManagerProvider);
  }

  public static ContactsViewModel newContactsViewModel(ContactsRepository contactsRepository,
      SessionManager sessionManager) {
    return new ContactsViewModel(contactsRepository, sessionManager);
  }
}
