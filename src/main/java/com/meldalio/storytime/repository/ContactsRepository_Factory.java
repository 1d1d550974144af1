/*
 * Builds ContactsRepository instances for Dagger from four providers: the API interface, the
 * contact DAO, the executors and the session manager. get resolves every provider at call time and
 * constructs a new repository, and it keeps no instance of its own. The session manager is passed
 * only to the constructor, where the repository registers itself as a listener.
 */
package com.meldalio.storytime.repository;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.ContactDao;
import com.meldalio.storytime.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<ContactDao> contactDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ContactsRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ContactDao> contactDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.contactDaoProvider = contactDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ContactsRepository get() {
    // Each call produces a new repository and a new listener registration.
    return provideInstance(
        apiInterfaceProvider, contactDaoProvider, appExecutorsProvider, sessionManagerProvider);
  }

  public static ContactsRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ContactDao> contactDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ContactsRepository(
        apiInterfaceProvider.get(),
        contactDaoProvider.get(),
        appExecutorsProvider.get(),
        sessionManagerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static ContactsRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<ContactDao> contactDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ContactsRepository_Factory(
        apiInterfaceProvider, contactDaoProvider, appExecutorsProvider, sessionManagerProvider);
  }

  /**
   * Builds a repository directly from ready objects and skips the providers entirely.
   */
  public static ContactsRepository newContactsRepository(ApiInterface apiInterface,
      ContactDao contactDao, AppExecutors appExecutors, SessionManager sessionManager) {
    return new ContactsRepository(apiInterface, contactDao, appExecutors, sessionManager);
  }
}
