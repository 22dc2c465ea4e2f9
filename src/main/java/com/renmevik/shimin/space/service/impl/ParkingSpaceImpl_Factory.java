/*
 * Builds ParkingSpaceImpl objects: it calls the no-argument constructor, then runs the stored
 * members injector to fill their fields. ParkingSpaceModule_ProviderParkServiceFactory takes a
 * Provider of this same type.
 */
package com.renmevik.shimin.space.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingSpaceImpl_Factory implements Factory<ParkingSpaceImpl> {
  private final MembersInjector<ParkingSpaceImpl> parkingSpaceImplMembersInjector;

  public ParkingSpaceImpl_Factory(
      MembersInjector<ParkingSpaceImpl> parkingSpaceImplMembersInjector) {
    this.parkingSpaceImplMembersInjector = parkingSpaceImplMembersInjector;
  }

  @Override
  public ParkingSpaceImpl get() {
    // Each call yields a newly constructed, injected ParkingSpaceImpl.
    return MembersInjectors.injectMembers(parkingSpaceImplMembersInjector, new ParkingSpaceImpl());
  }

  public static Factory<ParkingSpaceImpl> create(
      MembersInjector<ParkingSpaceImpl> parkingSpaceImplMembersInjector) {
    return new ParkingSpaceImpl_Factory(parkingSpaceImplMembersInjector);
  }
}
