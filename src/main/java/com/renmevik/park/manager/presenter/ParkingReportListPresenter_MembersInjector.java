/*
 * Fills the injected fields of a ParkingReportListPresenter from three Providers given at
 * construction: a LifecycleProvider, an Android Context and a ParkManagerService. The matching
 * factory calls injectMembers right after constructing the presenter, so these fields are set
 * before any caller receives it.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingReportListPresenter_MembersInjector implements MembersInjector<ParkingReportListPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ParkManagerService> parkingServiceProvider;

    public ParkingReportListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider, Provider<ParkManagerService> parkingServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.parkingServiceProvider = parkingServiceProvider;
    }

    public static MembersInjector<ParkingReportListPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
            Provider<ParkManagerService> parkingServiceProvider) {
        return new ParkingReportListPresenter_MembersInjector(lifecycleProvider, contextProvider, parkingServiceProvider);
    }

    @Override
    public void injectMembers(ParkingReportListPresenter instance) {
        // A null target is rejected up front rather than failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes the result of a new Provider.get call on every injection, so whether
        // presenters share one instance depends on how the providers are scoped.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.parkingService = parkingServiceProvider.get();
    }
}
