/*
 * Dagger-style factory for CallsViewModel built around a provider of the call history repository.
 * get and provideInstance construct a new view model from the provider's current value on each
 * call, create wraps a provider in a factory, and newCallsViewModel builds one from an existing
 * repository.
 */
package com.meldalio.storytime.viewmodel;

import com.meldalio.storytime.repository.CallHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallsViewModel_Factory implements Factory<CallsViewModel> {
  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  public CallsViewModel_Factory(Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
  }

  @Override
  public CallsViewModel get() {
    return provideInstance(callHistoryRepositoryProvider);
  }

  public static CallsViewModel provideInstance(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    return new CallsViewModel(callHistoryRepositoryProvider.get());
  }

  public static CallsViewModel_Factory create(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    return new CallsViewModel_Factory(callHistoryRepositoryProvider);
  }

  public static CallsViewModel newCallsViewModel(CallHistoryRepository callHistoryRepository) {
    return new CallsViewModel(callHistoryRepository);
  }
}
