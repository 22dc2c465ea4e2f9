/*
 * Fills the injected fields of a QuickPaymentPresenter from three Providers given at construction:
 * a LifecycleProvider, an Android Context and a ParkManagerService, the last written to the
 * presenter's parkManagerService field. The matching factory calls injectMembers right after
 * construction, so the fields are ready before the presenter is returned.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickPaymentPresenter_MembersInjector implements MembersInjector<QuickPaymentPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ParkManagerService> parkManagerServiceProvider;

    public QuickPaymentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider, Provider<ParkManagerService> parkManagerServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.parkManagerServiceProvider = parkManagerServiceProvider;
    }

    public static MembersInjector<QuickPaymentPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
            Provider<ParkManagerService> parkManagerServiceProvider) {
        return new QuickPaymentPresenter_MembersInjector(lifecycleProvider, contextProvider, parkManagerServiceProvider);
    }

    @Override
    public void injectMembers(QuickPaymentPresenter instance) {
        // A null target is rejected immediately instead of failing on the first assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get on every provider again, so whether instances are shared
        // depends on provider scoping.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.parkManagerService = parkManagerServiceProvider.get();
    }
}
