/*
 * Supplies ParkingContentPresenter objects to Dagger. Each get call constructs a presenter without
 * arguments and runs the stored MembersInjector on it. create only wraps the constructor.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingContentPresenter_Factory implements Factory<ParkingContentPresenter> {
  private final MembersInjector<ParkingContentPresenter> parkingContentPresenterMembersInjector;

  public ParkingContentPresenter_Factory(MembersInjector<ParkingContentPresenter> parkingContentPresenterMembersInjector) {
    this.parkingContentPresenterMembersInjector = parkingContentPresenterMembersInjector;
  }

  @Override
  public ParkingContentPresenter get() {
    // The caller receives a new presenter whose injected fields are already assigned.
    return MembersInjectors.injectMembers(parkingContentPresenterMembersInjector, new ParkingContentPresenter());
  }

  public static Factory<ParkingContentPresenter> create(MembersInjector<ParkingContentPresenter> parkingContentPresenterMembersInjector) {
    return new ParkingContentPresenter_Factory(parkingContentPresenterMembersInjector);
  }
}
