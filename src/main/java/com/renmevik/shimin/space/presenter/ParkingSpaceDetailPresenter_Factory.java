/*
 * Builds ParkingSpaceDetailPresenter objects by calling the no-argument constructor and then
 * running the stored members injector over the new object. This fills the presenter's injected
 * fields before any caller receives it.
 */
package com.renmevik.shimin.space.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingSpaceDetailPresenter_Factory implements Factory<ParkingSpaceDetailPresenter> {
  private final MembersInjector<ParkingSpaceDetailPresenter> parkingSpaceDetailPresenterMembersInjector;

  public ParkingSpaceDetailPresenter_Factory(
      MembersInjector<ParkingSpaceDetailPresenter> parkingSpaceDetailPresenterMembersInjector) {
    this.parkingSpaceDetailPresenterMembersInjector = parkingSpaceDetailPresenterMembersInjector;
  }

  @Override
  public ParkingSpaceDetailPresenter get() {
    // MembersInjectors.injectMembers injects the instance it is given and returns that same
    // instance. Every get call constructs a fresh presenter.
    return MembersInjectors.injectMembers(parkingSpaceDetailPresenterMembersInjector, new ParkingSpaceDetailPresenter());
  }

  public static Factory<ParkingSpaceDetailPresenter> create(
      MembersInjector<ParkingSpaceDetailPresenter> parkingSpaceDetailPresenterMembersInjector) {
    return new ParkingSpaceDetailPresenter_Factory(parkingSpaceDetailPresenterMembersInjector);
  }
}
