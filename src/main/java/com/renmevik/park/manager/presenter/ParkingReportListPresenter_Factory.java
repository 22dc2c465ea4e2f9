/*
 * Supplies ParkingReportListPresenter objects for injection. get builds a new presenter with its
 * no-argument constructor and passes it through the stored members injector, which sets its
 * injected fields before the same object is returned. The static create method wraps a given
 * injector in a factory.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingReportListPresenter_Factory implements Factory<ParkingReportListPresenter> {
    private final MembersInjector<ParkingReportListPresenter> parkingReportListPresenterMembersInjector;

    public ParkingReportListPresenter_Factory(
            MembersInjector<ParkingReportListPresenter> parkingReportListPresenterMembersInjector) {
        this.parkingReportListPresenterMembersInjector = parkingReportListPresenterMembersInjector;
    }

    @Override
    public ParkingReportListPresenter get() {
        // Each call returns a distinct presenter, because nothing is cached here.
        return MembersInjectors.injectMembers(
                parkingReportListPresenterMembersInjector, new ParkingReportListPresenter());
    }

    public static Factory<ParkingReportListPresenter> create(
            MembersInjector<ParkingReportListPresenter> parkingReportListPresenterMembersInjector) {
        return new ParkingReportListPresenter_Factory(parkingReportListPresenterMembersInjector);
    }
}
