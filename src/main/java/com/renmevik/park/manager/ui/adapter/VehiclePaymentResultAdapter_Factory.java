/*
 * Supplies VehiclePaymentResultAdapter instances to Dagger. It constructs each adapter with a
 * Context from the provider and then passes it through the members injector, so construction and
 * field injection happen in that order on every get(). The static create only wraps the
 * constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehiclePaymentResultAdapter_Factory implements Factory<VehiclePaymentResultAdapter> {
  /**
   * Applied to every adapter this factory returns.
   */
  private final MembersInjector<VehiclePaymentResultAdapter> vehiclePaymentResultAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public VehiclePaymentResultAdapter_Factory(
      MembersInjector<VehiclePaymentResultAdapter> vehiclePaymentResultAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.vehiclePaymentResultAdapterMembersInjector = vehiclePaymentResultAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public VehiclePaymentResultAdapter get() {
    // Nothing is stored between calls. Each call fetches a Context and returns a newly built,
    // injected adapter.
    return MembersInjectors.injectMembers(
        vehiclePaymentResultAdapterMembersInjector,
        new VehiclePaymentResultAdapter(contextProvider.get()));
  }

  public static Factory<VehiclePaymentResultAdapter> create(
      MembersInjector<VehiclePaymentResultAdapter> vehiclePaymentResultAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new VehiclePaymentResultAdapter_Factory(
        vehiclePaymentResultAdapterMembersInjector, contextProvider);
  }
}
