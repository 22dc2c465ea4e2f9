/*
 * Hands out UserRepository objects. create() always returns the one shared factory, which has no
 * fields, while each get() builds a new repository.
 */
package com.renmevik.user.data.repository;

import dagger.internal.Factory;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private static final UserRepository_Factory INSTANCE = new UserRepository_Factory();

  @Override
  public UserRepository get() {
    return new UserRepository();
  }

  public static Factory<UserRepository> create() {
    return INSTANCE;
  }
}
