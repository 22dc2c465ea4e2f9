/*
 * Dagger factory for ParkRepository: create() returns one shared stateless instance, and each
 * get() call builds a fresh repository.
 */
package com.renmevik.parking.data.repository;

import dagger.internal.Factory;

public final class ParkRepository_Factory implements Factory<ParkRepository> {
  private static final ParkRepository_Factory INSTANCE = new ParkRepository_Factory();

  @Override
  public ParkRepository get() {
    return new ParkRepository();
  }

  public static Factory<ParkRepository> create() {
    return INSTANCE;
  }
}
