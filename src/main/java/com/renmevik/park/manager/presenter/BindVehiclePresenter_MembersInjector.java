/*
 * Populates the four injectable fields of an existing BindVehiclePresenter from providers supplied
 * at construction. BindVehiclePresenter_Factory runs it on each presenter it builds, so the
 * presenter holds its lifecycle provider, context, park manager service and upload service before
 * use.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindVehiclePresenter_MembersInjector
    implements MembersInjector<BindVehiclePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ParkManagerService that injectMembers stores in the presenter's parkingService
   * field.
   */
  private final Provider<ParkManagerService> parkingServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public BindVehiclePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<BindVehiclePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new BindVehiclePresenter_MembersInjector(
        lifecycleProvider, contextProvider, parkingServiceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(BindVehiclePresenter instance) {
    // Rejects a null presenter with NullPointerException before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per provider per call, assigned directly to the fields; a second injectMembers on
    // the same presenter overwrites all four with whatever the providers return then.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkingService = parkingServiceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
  }
}
