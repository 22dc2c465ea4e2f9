/*
 * Fills the four injected fields of a ParkingReportPresenter from Providers given at construction:
 * a LifecycleProvider, an Android Context, a ParkManagerService and an UploadService. It runs
 * right after the presenter's factory constructs the object, so all four fields are set before the
 * presenter is handed out. It differs from the list presenter's injector only by the extra upload
 * service.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingReportPresenter_MembersInjector implements MembersInjector<ParkingReportPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ParkManagerService> parkingServiceProvider;

    private final Provider<UploadService> uploadServiceProvider;

    public ParkingReportPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider, Provider<ParkManagerService> parkingServiceProvider,
            Provider<UploadService> uploadServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.parkingServiceProvider = parkingServiceProvider;
        this.uploadServiceProvider = uploadServiceProvider;
    }

    public static MembersInjector<ParkingReportPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
            Provider<ParkManagerService> parkingServiceProvider,
            Provider<UploadService> uploadServiceProvider) {
        return new ParkingReportPresenter_MembersInjector(lifecycleProvider, contextProvider, parkingServiceProvider, uploadServiceProvider);
    }

    @Override
    public void injectMembers(ParkingReportPresenter instance) {
        // A null target fails at once with a NullPointerException rather than on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in declaration order, each from a new Provider.get call every time,
        // and the instances returned depend on the providers' scoping.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.parkingService = parkingServiceProvider.get();
        instance.uploadService = uploadServiceProvider.get();
    }
}
