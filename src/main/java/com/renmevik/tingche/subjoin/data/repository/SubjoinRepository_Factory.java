/*
 * Dagger factory for SubjoinRepository: create() always returns one shared instance of this
 * stateless factory, and each get() call builds a new repository.
 */
package com.renmevik.tingche.subjoin.data.repository;

import dagger.internal.Factory;

public final class SubjoinRepository_Factory implements Factory<SubjoinRepository> {
  private static final SubjoinRepository_Factory INSTANCE = new SubjoinRepository_Factory();

  @Override
  public SubjoinRepository get() {
    return new SubjoinRepository();
  }

  public static Factory<SubjoinRepository> create() {
    return INSTANCE;
  }
}
