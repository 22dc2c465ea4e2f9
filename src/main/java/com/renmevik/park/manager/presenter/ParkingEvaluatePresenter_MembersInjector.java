/*
 * Populates the four dependency fields of an existing ParkingEvaluatePresenter from providers
 * handed to the constructor: lifecycle provider, context, park manager service and upload service.
 * ParkingEvaluatePresenter_Factory calls it on each presenter it builds, so a presenter from that
 * factory already holds all four.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingEvaluatePresenter_MembersInjector
    implements MembersInjector<ParkingEvaluatePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Source of the ParkManagerService placed in the presenter's parkingService field.
   */
  private final Provider<ParkManagerService> parkingServiceProvider;

  /**
   * Source of the UploadService placed in the presenter's uploadService field.
   */
  private final Provider<UploadService> uploadServiceProvider;

  public ParkingEvaluatePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<ParkingEvaluatePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new ParkingEvaluatePresenter_MembersInjector(
        lifecycleProvider, contextProvider, parkingServiceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(ParkingEvaluatePresenter instance) {
    // Null input fails with NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call reads each provider once and overwrites the fields, so repeat injection replaces
    // earlier values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkingService = parkingServiceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
  }
}
