/*
 * Supplies ParkingReportPresenter objects for injection. get constructs a new presenter with no
 * arguments and runs the stored members injector on it, so its service fields are filled before it
 * is returned. The static create method is how a factory is bound to a particular injector.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkingReportPresenter_Factory implements Factory<ParkingReportPresenter> {
    private final MembersInjector<ParkingReportPresenter> parkingReportPresenterMembersInjector;

    public ParkingReportPresenter_Factory(
            MembersInjector<ParkingReportPresenter> parkingReportPresenterMembersInjector) {
        this.parkingReportPresenterMembersInjector = parkingReportPresenterMembersInjector;
    }

    @Override
    public ParkingReportPresenter get() {
        return MembersInjectors.injectMembers(
                parkingReportPresenterMembersInjector, new ParkingReportPresenter());
    }

    public static Factory<ParkingReportPresenter> create(
            MembersInjector<ParkingReportPresenter> parkingReportPresenterMembersInjector) {
        return new ParkingReportPresenter_Factory(parkingReportPresenterMembersInjector);
    }
}
