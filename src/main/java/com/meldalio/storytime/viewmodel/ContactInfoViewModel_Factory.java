/*
 * Dagger-style factory for ContactInfoViewModel. Because that constructor is package-private,
 * construction from outside the package goes through this class, which sits in the same package.
 * get and provideInstance create a new view model from the repository provider's current value,
 * create wraps a provider, and newContactInfoViewModel takes a ready repository.
 */
package com.meldalio.storytime.viewmodel;

import com.meldalio.storytime.repository.CallHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoViewModel_Factory implements Factory<ContactInfoViewModel> {
  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  public ContactInfoViewModel_Factory(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
  }

  @Override
  public ContactInfoViewModel get() {
    return provideInstance(callHistoryRepositoryProvider);
  }

  public static ContactInfoViewModel provideInstance(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    return new ContactInfoViewModel(callHistoryRepositoryProvider.get());
  }

  public static ContactInfoViewModel_Factory create(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    return new ContactInfoViewModel_Factory(callHistoryRepositoryProvider);
  }

  public static ContactInfoViewModel newContactInfoViewModel(CallHistoryRepository callHistoryRepository) {
    return new ContactInfoViewModel(callHistoryRepository);
  }
}
