/*
 * Fills the injected fields of a VehiclePaymentResultPresenter from three Providers given at
 * construction: a LifecycleProvider, an Android Context and a ParkManagerService, which lands in
 * the presenter's field named service. The matching factory calls injectMembers right after
 * construction, so the fields are set before the presenter is returned.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclePaymentResultPresenter_MembersInjector
        implements MembersInjector<VehiclePaymentResultPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ParkManagerService> serviceProvider;

    public VehiclePaymentResultPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<ParkManagerService> serviceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<VehiclePaymentResultPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<ParkManagerService> serviceProvider) {
        return new VehiclePaymentResultPresenter_MembersInjector(
                lifecycleProvider, contextProvider, serviceProvider);
    }

    @Override
    public void injectMembers(VehiclePaymentResultPresenter instance) {
        // A null target fails at once with a NullPointerException rather than on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried anew on each injection, so shared instances depend on their
        // scoping.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.service = serviceProvider.get();
    }
}
