/*
 * Dagger-style factory that builds AddContactViewModel from providers of the application and the
 * contacts repository. get delegates to provideInstance, which reads each provider and constructs
 * a new view model. create wraps providers in a factory, and newAddContactViewModel builds one
 * directly from instances already at hand.
 */
package com.meldalio.storytime.viewmodel;

import android.app.Application;

import com.meldalio.storytime.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContactViewModel_Factory implements Factory<AddContactViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public AddContactViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AddContactViewModel get() {
    return provideInstance(applicationProvider, contactsRepositoryProvider);
  }

  /**
   * Both providers are queried again on every call, so whether the repository is shared between
   * view models depends on how those providers are scoped.
   */
  public static AddContactViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new AddContactViewModel(applicationProvider.get(), contactsRepositoryProvider.get());
  }

  public static AddContactViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new AddContactViewModel_Factory(applicationProvider,
        contactsRepositoryProvider);
  }

  public static AddContactViewModel newAddContactViewModel(Application application,
      ContactsRepository contactsRepository) {
    return new AddContactViewModel(application, contactsRepository);
  }
}
