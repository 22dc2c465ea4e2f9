/*
 * Produces ParkingListPresenter objects. get creates a new presenter with the no-argument
 * constructor and lets the stored MembersInjector set its fields. create is a static shortcut for
 * the constructor.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingListPresenter_Factory implements Factory<ParkingListPresenter> {
  private final MembersInjector<ParkingListPresenter> parkingListPresenterMembersInjector;

  public ParkingListPresenter_Factory(MembersInjector<ParkingListPresenter> parkingListPresenterMembersInjector) {
    this.parkingListPresenterMembersInjector = parkingListPresenterMembersInjector;
  }

  @Override
  public ParkingListPresenter get() {
    // Returns a new, already injected presenter on each call.
    return MembersInjectors.injectMembers(parkingListPresenterMembersInjector, new ParkingListPresenter());
  }

  public static Factory<ParkingListPresenter> create(MembersInjector<ParkingListPresenter> parkingListPresenterMembersInjector) {
    return new ParkingListPresenter_Factory(parkingListPresenterMembersInjector);
  }
}
