/*
 * Supplies ParkingCollectPresenter objects. get builds a presenter with the no-argument
 * constructor, then applies the stored MembersInjector to it before returning it. create is a
 * static shortcut for the constructor.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingCollectPresenter_Factory implements Factory<ParkingCollectPresenter> {
  private final MembersInjector<ParkingCollectPresenter> parkingCollectPresenterMembersInjector;

  public ParkingCollectPresenter_Factory(MembersInjector<ParkingCollectPresenter> parkingCollectPresenterMembersInjector) {
    this.parkingCollectPresenterMembersInjector = parkingCollectPresenterMembersInjector;
  }

  @Override
  public ParkingCollectPresenter get() {
    // A new presenter is built for every call.
    return MembersInjectors.injectMembers(parkingCollectPresenterMembersInjector, new ParkingCollectPresenter());
  }

  public static Factory<ParkingCollectPresenter> create(MembersInjector<ParkingCollectPresenter> parkingCollectPresenterMembersInjector) {
    return new ParkingCollectPresenter_Factory(parkingCollectPresenterMembersInjector);
  }
}
