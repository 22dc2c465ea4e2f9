/*
 * Supplies ParkingAdvertPresenter objects to Dagger. Each get call creates a presenter with the
 * no-argument constructor and passes it through the stored MembersInjector. The static create only
 * wraps the constructor.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingAdvertPresenter_Factory implements Factory<ParkingAdvertPresenter> {
  private final MembersInjector<ParkingAdvertPresenter> parkingAdvertPresenterMembersInjector;

  public ParkingAdvertPresenter_Factory(MembersInjector<ParkingAdvertPresenter> parkingAdvertPresenterMembersInjector) {
    this.parkingAdvertPresenterMembersInjector = parkingAdvertPresenterMembersInjector;
  }

  @Override
  public ParkingAdvertPresenter get() {
    // Returns a new, injected presenter on every call; no instance is reused.
    return MembersInjectors.injectMembers(parkingAdvertPresenterMembersInjector, new ParkingAdvertPresenter());
  }

  public static Factory<ParkingAdvertPresenter> create(MembersInjector<ParkingAdvertPresenter> parkingAdvertPresenterMembersInjector) {
    return new ParkingAdvertPresenter_Factory(parkingAdvertPresenterMembersInjector);
  }
}
