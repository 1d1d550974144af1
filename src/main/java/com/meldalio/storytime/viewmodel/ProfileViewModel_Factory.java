/*
 * Creates ProfileViewModel for Dagger from a user repository provider and an avatar cacher
 * provider. get calls provideInstance, which reads both providers on every call and builds a new
 * view model. create wraps the providers, while newProfileViewModel takes ready objects.
 */
package com.meldalio.storytime.viewmodel;

import com.meldalio.storytime.repository.UserRepository;
import com.meldalio.storytime.utils.AvatarCacher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AvatarCacher> avatarCacherProvider;

  public ProfileViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AvatarCacher> avatarCacherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.avatarCacherProvider = avatarCacherProvider;
  }

  @Override
  public ProfileViewModel get() {
    return provideInstance(userRepositoryProvider, avatarCacherProvider);
  }

  /**
   * Arguments follow the constructor order, repository then cacher, and both providers are queried
   * anew on each call.
   */
  public static ProfileViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AvatarCacher> avatarCacherProvider) {
    return new ProfileViewModel(userRepositoryProvider.get(), avatarCacherProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AvatarCacher> avatarCacherProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, avatarCacherProvider);
  }

  public static ProfileViewModel newProfileViewModel(
      UserRepository repository,
      AvatarCacher avatarCacher) {
    return new ProfileViewModel(repository, avatarCacher);
  }
}
