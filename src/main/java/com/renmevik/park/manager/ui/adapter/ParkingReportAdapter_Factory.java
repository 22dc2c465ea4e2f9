/*
 * Supplies ParkingReportAdapter instances to Dagger. After construction with a Context, the
 * members injector passed in sets the adapter's injected fields. When it is
 * ParkingReportAdapter_MembersInjector, that field is a ParkingGridAdapter.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingReportAdapter_Factory implements Factory<ParkingReportAdapter> {
  private final MembersInjector<ParkingReportAdapter> parkingReportAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public ParkingReportAdapter_Factory(
      MembersInjector<ParkingReportAdapter> parkingReportAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.parkingReportAdapterMembersInjector = parkingReportAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingReportAdapter get() {
    // Construction comes first and injection second, so the ParkingGridAdapter field is still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(
        parkingReportAdapterMembersInjector, new ParkingReportAdapter(contextProvider.get()));
  }

  public static Factory<ParkingReportAdapter> create(
      MembersInjector<ParkingReportAdapter> parkingReportAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ParkingReportAdapter_Factory(parkingReportAdapterMembersInjector, contextProvider);
  }
}
