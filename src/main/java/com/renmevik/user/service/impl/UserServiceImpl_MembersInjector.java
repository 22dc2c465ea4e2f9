/*
 * Gives an existing UserServiceImpl its userRepository field from a provider kept since
 * construction. The repository is requested on every injectMembers call, not when the injector is
 * created.
 */
package com.renmevik.user.service.impl;

import com.renmevik.user.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserServiceImpl> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserServiceImpl_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    // A null target raises NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }
}
