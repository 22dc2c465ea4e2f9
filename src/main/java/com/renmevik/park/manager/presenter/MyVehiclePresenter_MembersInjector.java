/*
 * Fills the lifecycle provider, context and parkingService fields of an existing
 * MyVehiclePresenter from three providers kept since construction. MyVehiclePresenter_Factory
 * invokes it on every presenter it builds.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehiclePresenter_MembersInjector
    implements MembersInjector<MyVehiclePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Source of the ParkManagerService written to the presenter's parkingService field.
   */
  private final Provider<ParkManagerService> parkingServiceProvider;

  public MyVehiclePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
  }

  public static MembersInjector<MyVehiclePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkingServiceProvider) {
    return new MyVehiclePresenter_MembersInjector(
        lifecycleProvider, contextProvider, parkingServiceProvider);
  }

  @Override
  public void injectMembers(MyVehiclePresenter instance) {
    // A null target raises NullPointerException and leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call reads every provider once and overwrites the fields, so injecting the same
    // presenter twice replaces the earlier values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkingService = parkingServiceProvider.get();
  }
}
