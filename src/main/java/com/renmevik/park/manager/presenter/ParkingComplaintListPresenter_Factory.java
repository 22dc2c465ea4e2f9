/*
 * Provides ParkingComplaintListPresenter objects for Dagger: each get creates one presenter with
 * its no-argument constructor, applies the stored members injector to set its lifecycle provider,
 * context, parking service and upload service, then returns it.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingComplaintListPresenter_Factory implements Factory<ParkingComplaintListPresenter> {
  private final MembersInjector<ParkingComplaintListPresenter> parkingComplaintListPresenterMembersInjector;

  public ParkingComplaintListPresenter_Factory(
      MembersInjector<ParkingComplaintListPresenter> parkingComplaintListPresenterMembersInjector) {
    this.parkingComplaintListPresenterMembersInjector = parkingComplaintListPresenterMembersInjector;
  }

  @Override
  public ParkingComplaintListPresenter get() {
    // No instance is reused between calls; every get yields a separately injected presenter.
    return MembersInjectors.injectMembers(
        parkingComplaintListPresenterMembersInjector, new ParkingComplaintListPresenter());
  }

  public static Factory<ParkingComplaintListPresenter> create(
      MembersInjector<ParkingComplaintListPresenter> parkingComplaintListPresenterMembersInjector) {
    return new ParkingComplaintListPresenter_Factory(parkingComplaintListPresenterMembersInjector);
  }
}
