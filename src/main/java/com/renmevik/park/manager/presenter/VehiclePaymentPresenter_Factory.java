/*
 * Supplies VehiclePaymentPresenter objects for injection. get builds a new presenter with its
 * no-argument constructor, then runs the stored members injector so its fields are set before the
 * object is returned. The static create method wraps an injector in such a factory.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VehiclePaymentPresenter_Factory implements Factory<VehiclePaymentPresenter> {
    private final MembersInjector<VehiclePaymentPresenter>
            vehiclePaymentPresenterMembersInjector;

    public VehiclePaymentPresenter_Factory(
            MembersInjector<VehiclePaymentPresenter> vehiclePaymentPresenterMembersInjector) {
        this.vehiclePaymentPresenterMembersInjector = vehiclePaymentPresenterMembersInjector;
    }

    @Override
    public VehiclePaymentPresenter get() {
        // No instance is cached, so every call yields a new presenter.
        return MembersInjectors.injectMembers(
                vehiclePaymentPresenterMembersInjector, new VehiclePaymentPresenter());
    }

    public static Factory<VehiclePaymentPresenter> create(
            MembersInjector<VehiclePaymentPresenter> vehiclePaymentPresenterMembersInjector) {
        return new VehiclePaymentPresenter_Factory(vehiclePaymentPresenterMembersInjector);
    }
}
