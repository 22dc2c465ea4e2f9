/*
 * Builds ParkingEvaluateListPresenter objects for Dagger: get calls the no-argument constructor,
 * passes the new presenter to the stored members injector so its lifecycle provider, context and
 * service are set, and returns that same presenter.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingEvaluateListPresenter_Factory implements Factory<ParkingEvaluateListPresenter> {
  private final MembersInjector<ParkingEvaluateListPresenter> parkingEvaluateListPresenterMembersInjector;

  public ParkingEvaluateListPresenter_Factory(
      MembersInjector<ParkingEvaluateListPresenter> parkingEvaluateListPresenterMembersInjector) {
    this.parkingEvaluateListPresenterMembersInjector = parkingEvaluateListPresenterMembersInjector;
  }

  @Override
  public ParkingEvaluateListPresenter get() {
    // A separate presenter is created and injected on each call, with no caching in this factory.
    return MembersInjectors.injectMembers(
        parkingEvaluateListPresenterMembersInjector, new ParkingEvaluateListPresenter());
  }

  public static Factory<ParkingEvaluateListPresenter> create(
      MembersInjector<ParkingEvaluateListPresenter> parkingEvaluateListPresenterMembersInjector) {
    return new ParkingEvaluateListPresenter_Factory(parkingEvaluateListPresenterMembersInjector);
  }
}
