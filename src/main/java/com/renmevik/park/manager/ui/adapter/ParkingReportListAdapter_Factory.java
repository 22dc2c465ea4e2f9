/*
 * Supplies ParkingReportListAdapter instances to Dagger. It constructs each adapter with the
 * Context the provider returns, then applies the members injector to the new object before
 * returning it. The static create only wraps the constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingReportListAdapter_Factory implements Factory<ParkingReportListAdapter> {
  private final MembersInjector<ParkingReportListAdapter> parkingReportListAdapterMembersInjector;

  /**
   * Asked once per get(), so a change in what the provider yields reaches only adapters built
   * afterwards.
   */
  private final Provider<Context> contextProvider;

  public ParkingReportListAdapter_Factory(
      MembersInjector<ParkingReportListAdapter> parkingReportListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.parkingReportListAdapterMembersInjector = parkingReportListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingReportListAdapter get() {
    // Returns the same object that was constructed, after field injection. Repeated calls never
    // reuse an earlier adapter.
    return MembersInjectors.injectMembers(
        parkingReportListAdapterMembersInjector,
        new ParkingReportListAdapter(contextProvider.get()));
  }

  public static Factory<ParkingReportListAdapter> create(
      MembersInjector<ParkingReportListAdapter> parkingReportListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ParkingReportListAdapter_Factory(
        parkingReportListAdapterMembersInjector, contextProvider);
  }
}
