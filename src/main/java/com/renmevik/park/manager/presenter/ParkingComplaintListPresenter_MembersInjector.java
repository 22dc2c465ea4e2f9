/*
 * Injects the four dependency fields of an existing ParkingComplaintListPresenter from providers
 * stored at construction: lifecycle provider, context, park manager service and upload service.
 * ParkingComplaintListPresenter_Factory runs it on each new presenter, so those fields are set
 * before the presenter leaves the factory.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingComplaintListPresenter_MembersInjector
    implements MembersInjector<ParkingComplaintListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Yields the ParkManagerService stored in the presenter's parkingService field.
   */
  private final Provider<ParkManagerService> parkingServiceProvider;

  /**
   * Yields the UploadService stored in the presenter's uploadService field.
   */
  private final Provider<UploadService> uploadServiceProvider;

  public ParkingComplaintListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<ParkingComplaintListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new ParkingComplaintListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, parkingServiceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(ParkingComplaintListPresenter instance) {
    // Refuses a null presenter with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read in declaration order, once each per call, and assigned directly, with no
    // null check on the values they return.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkingService = parkingServiceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
  }
}
