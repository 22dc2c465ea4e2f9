/*
 * Builds ParkingServiceImpl instances for Dagger. Each get() creates a new object with the
 * no-argument constructor, then passes it to the stored MembersInjector to fill its injected
 * fields before returning it.
 */
package com.renmevik.parking.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingServiceImpl_Factory implements Factory<ParkingServiceImpl> {
  private final MembersInjector<ParkingServiceImpl> parkingServiceImplMembersInjector;

  public ParkingServiceImpl_Factory(
      MembersInjector<ParkingServiceImpl> parkingServiceImplMembersInjector) {
    this.parkingServiceImplMembersInjector = parkingServiceImplMembersInjector;
  }

  @Override
  public ParkingServiceImpl get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so callers never receive it with its injected fields unset.
    return MembersInjectors.injectMembers(
        parkingServiceImplMembersInjector, new ParkingServiceImpl());
  }

  public static Factory<ParkingServiceImpl> create(
      MembersInjector<ParkingServiceImpl> parkingServiceImplMembersInjector) {
    return new ParkingServiceImpl_Factory(parkingServiceImplMembersInjector);
  }
}
