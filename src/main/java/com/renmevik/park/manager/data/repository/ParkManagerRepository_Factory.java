/*
 * Supplies ParkManagerRepository objects to Dagger through one shared, stateless factory whose get
 * builds a new repository on every call.
 */
package com.renmevik.park.manager.data.repository;

import dagger.internal.Factory;

public final class ParkManagerRepository_Factory implements Factory<ParkManagerRepository> {
  private static final ParkManagerRepository_Factory INSTANCE = new ParkManagerRepository_Factory();

  @Override
  public ParkManagerRepository get() {
    return new ParkManagerRepository();
  }

  public static Factory<ParkManagerRepository> create() {
    return INSTANCE;
  }
}
