/*
 * Supplies VehiclePaymentResultPresenter objects for injection. get creates a new presenter with
 * no arguments and applies the stored members injector, which fills its fields before the same
 * object is returned. The static create method is the entry point for binding a factory to an
 * injector.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VehiclePaymentResultPresenter_Factory
        implements Factory<VehiclePaymentResultPresenter> {
    private final MembersInjector<VehiclePaymentResultPresenter> vehiclePaymentResultPresenterMembersInjector;

    public VehiclePaymentResultPresenter_Factory(
            MembersInjector<VehiclePaymentResultPresenter>
                    vehiclePaymentResultPresenterMembersInjector) {
        this.vehiclePaymentResultPresenterMembersInjector =
                vehiclePaymentResultPresenterMembersInjector;
    }

    @Override
    public VehiclePaymentResultPresenter get() {
        // A new presenter is built on every call, and the factory keeps no instance.
        return MembersInjectors.injectMembers(
                vehiclePaymentResultPresenterMembersInjector, new VehiclePaymentResultPresenter());
    }

    public static Factory<VehiclePaymentResultPresenter> create(
            MembersInjector<VehiclePaymentResultPresenter>
                    vehiclePaymentResultPresenterMembersInjector) {
        return new VehiclePaymentResultPresenter_Factory(vehiclePaymentResultPresenterMembersInjector);
    }
}
