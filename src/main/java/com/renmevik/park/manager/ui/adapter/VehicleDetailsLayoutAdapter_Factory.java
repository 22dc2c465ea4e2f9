/*
 * Supplies VehicleDetailsLayoutAdapter instances to Dagger. Each get() builds a new adapter from
 * the Context the provider returns, then lets the members injector set its injected fields before
 * the adapter is handed out. The static create only wraps the constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 车辆详情的布局控制
 *
 */
public final class VehicleDetailsLayoutAdapter_Factory implements Factory<VehicleDetailsLayoutAdapter> {
  private final MembersInjector<VehicleDetailsLayoutAdapter> vehicleDetailsLayoutAdapterMembersInjector;

  /**
   * Read only inside get(), once per adapter built.
   */
  private final Provider<Context> contextProvider;

  public VehicleDetailsLayoutAdapter_Factory(
      MembersInjector<VehicleDetailsLayoutAdapter> vehicleDetailsLayoutAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.vehicleDetailsLayoutAdapterMembersInjector = vehicleDetailsLayoutAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public VehicleDetailsLayoutAdapter get() {
    // Injection runs after construction, so the constructor cannot rely on injected fields. Each
    // call yields a separate adapter.
    return MembersInjectors.injectMembers(
        vehicleDetailsLayoutAdapterMembersInjector,
        new VehicleDetailsLayoutAdapter(contextProvider.get()));
  }

  public static Factory<VehicleDetailsLayoutAdapter> create(
      MembersInjector<VehicleDetailsLayoutAdapter> vehicleDetailsLayoutAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new VehicleDetailsLayoutAdapter_Factory(
        vehicleDetailsLayoutAdapterMembersInjector, contextProvider);
  }
}
