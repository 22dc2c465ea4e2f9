/*
 * Resolves the UserService binding by taking a UserServiceImpl from its provider and passing it
 * through the module's providesUserService method, so consumers see only the interface.
 */
package com.renmevik.user.injection.module;

import com.renmevik.user.service.UserService;
import com.renmevik.user.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final UserModule module;

  private final Provider<UserServiceImpl> serviceProvider;

  public UserModule_ProvidesUserServiceFactory(UserModule module, Provider<UserServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserService get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching an injection site. The implementation provider is queried on every call.
    return Preconditions.checkNotNull(
        module.providesUserService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(UserModule module, Provider<UserServiceImpl> serviceProvider) {
    return new UserModule_ProvidesUserServiceFactory(module, serviceProvider);
  }
}
