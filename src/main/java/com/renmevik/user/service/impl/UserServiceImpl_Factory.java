/*
 * Builds UserServiceImpl objects for Dagger. get creates one with the no-argument constructor and
 * runs the stored members injector on it, so userRepository is set before the instance is handed
 * back.
 */
package com.renmevik.user.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final MembersInjector<UserServiceImpl> userServiceImplMembersInjector;

  public UserServiceImpl_Factory(MembersInjector<UserServiceImpl> userServiceImplMembersInjector) {
    this.userServiceImplMembersInjector = userServiceImplMembersInjector;
  }

  @Override
  public UserServiceImpl get() {
    // A new service object is made on each call; nothing is cached here.
    return MembersInjectors.injectMembers(userServiceImplMembersInjector, new UserServiceImpl());
  }

  public static Factory<UserServiceImpl> create(
      MembersInjector<UserServiceImpl> userServiceImplMembersInjector) {
    return new UserServiceImpl_Factory(userServiceImplMembersInjector);
  }
}
