/*
 * Creates ParkingEvaluatePresenter objects for Dagger: each get constructs a new presenter, runs
 * the stored members injector to fill its lifecycle provider, context, parking service and upload
 * service, and returns the populated instance.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingEvaluatePresenter_Factory implements Factory<ParkingEvaluatePresenter> {
  private final MembersInjector<ParkingEvaluatePresenter> parkingEvaluatePresenterMembersInjector;

  public ParkingEvaluatePresenter_Factory(
      MembersInjector<ParkingEvaluatePresenter> parkingEvaluatePresenterMembersInjector) {
    this.parkingEvaluatePresenterMembersInjector = parkingEvaluatePresenterMembersInjector;
  }

  @Override
  public ParkingEvaluatePresenter get() {
    // injectMembers returns the instance it receives, so no second reference is needed here.
    return MembersInjectors.injectMembers(
        parkingEvaluatePresenterMembersInjector, new ParkingEvaluatePresenter());
  }

  public static Factory<ParkingEvaluatePresenter> create(
      MembersInjector<ParkingEvaluatePresenter> parkingEvaluatePresenterMembersInjector) {
    return new ParkingEvaluatePresenter_Factory(parkingEvaluatePresenterMembersInjector);
  }
}
