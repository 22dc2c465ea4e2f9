/*
 * Builds ParkingSpacePresenter objects: it constructs one with the no-argument constructor, runs
 * the stored members injector on it, and returns it.
 */
package com.renmevik.shimin.space.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingSpacePresenter_Factory implements Factory<ParkingSpacePresenter> {
  private final MembersInjector<ParkingSpacePresenter> parkingSpacePresenterMembersInjector;

  public ParkingSpacePresenter_Factory(
      MembersInjector<ParkingSpacePresenter> parkingSpacePresenterMembersInjector) {
    this.parkingSpacePresenterMembersInjector = parkingSpacePresenterMembersInjector;
  }

  @Override
  public ParkingSpacePresenter get() {
    // The injector fills the fields of this new object in place, and the object itself is
    // returned. No instance is reused between calls.
    return MembersInjectors.injectMembers(parkingSpacePresenterMembersInjector, new ParkingSpacePresenter());
  }

  public static Factory<ParkingSpacePresenter> create(
      MembersInjector<ParkingSpacePresenter> parkingSpacePresenterMembersInjector) {
    return new ParkingSpacePresenter_Factory(parkingSpacePresenterMembersInjector);
  }
}
