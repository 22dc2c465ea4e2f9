/*
 * Supplies ParkingSpaceRepository to Dagger through one shared, stateless factory. Its get()
 * builds a new repository on every call, so the factory itself caches nothing and every create()
 * call hands back the same factory object.
 */
package com.renmevik.shimin.space.data.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkingSpaceRepository_Factory implements Factory<ParkingSpaceRepository> {
  private static final ParkingSpaceRepository_Factory INSTANCE = new ParkingSpaceRepository_Factory();

  @Override
  public ParkingSpaceRepository get() {
    return new ParkingSpaceRepository();
  }

  public static Factory<ParkingSpaceRepository> create() {
    return INSTANCE;
  }
}
