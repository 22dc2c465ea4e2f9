/*
 * Fills the four injected fields of a VehiclePaymentPresenter from Providers given at
 * construction: a LifecycleProvider, an Android Context, a ParkManagerService and a PayService.
 * The presenter's factory calls injectMembers immediately after construction, so all fields are
 * set before the presenter is handed out. It matches the quick payment injector apart from the
 * added payment service.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.pay.service.PayService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclePaymentPresenter_MembersInjector implements MembersInjector<VehiclePaymentPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ParkManagerService> parkManagerServiceProvider;

    private final Provider<PayService> payServiceProvider;

    public VehiclePaymentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider, Provider<ParkManagerService> parkManagerServiceProvider,
            Provider<PayService> payServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.parkManagerServiceProvider = parkManagerServiceProvider;
        this.payServiceProvider = payServiceProvider;
    }

    public static MembersInjector<VehiclePaymentPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
            Provider<ParkManagerService> parkManagerServiceProvider,
            Provider<PayService> payServiceProvider) {
        return new VehiclePaymentPresenter_MembersInjector(lifecycleProvider, contextProvider, parkManagerServiceProvider, payServiceProvider);
    }

    @Override
    public void injectMembers(VehiclePaymentPresenter instance) {
        // A null target throws NullPointerException before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes the result of a fresh Provider.get call per injection, and sharing of
        // instances across presenters depends on the providers' scoping.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.parkManagerService = parkManagerServiceProvider.get();
        instance.payService = payServiceProvider.get();
    }
}
