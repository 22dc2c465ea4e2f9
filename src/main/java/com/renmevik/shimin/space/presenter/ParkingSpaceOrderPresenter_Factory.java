/*
 * Builds ParkingSpaceOrderPresenter objects with the no-argument constructor, then runs the stored
 * members injector so the injected fields are set before the presenter is returned.
 */
package com.renmevik.shimin.space.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingSpaceOrderPresenter_Factory implements Factory<ParkingSpaceOrderPresenter> {
  private final MembersInjector<ParkingSpaceOrderPresenter> parkingSpaceOrderPresenterMembersInjector;

  public ParkingSpaceOrderPresenter_Factory(
      MembersInjector<ParkingSpaceOrderPresenter> parkingSpaceOrderPresenterMembersInjector) {
    this.parkingSpaceOrderPresenterMembersInjector = parkingSpaceOrderPresenterMembersInjector;
  }

  @Override
  public ParkingSpaceOrderPresenter get() {
    // Returns the same object the injector was run on. Each get call yields a new presenter, not a
    // shared one.
    return MembersInjectors.injectMembers(parkingSpaceOrderPresenterMembersInjector, new ParkingSpaceOrderPresenter());
  }

  public static Factory<ParkingSpaceOrderPresenter> create(
      MembersInjector<ParkingSpaceOrderPresenter> parkingSpaceOrderPresenterMembersInjector) {
    return new ParkingSpaceOrderPresenter_Factory(parkingSpaceOrderPresenterMembersInjector);
  }
}
