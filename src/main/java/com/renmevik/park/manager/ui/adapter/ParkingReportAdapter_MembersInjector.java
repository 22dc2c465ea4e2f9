/*
 * Sets the adapter field of an existing ParkingReportAdapter from a ParkingGridAdapter provider.
 * Factories call it after construction.
 */
package com.renmevik.park.manager.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingReportAdapter_MembersInjector
    implements MembersInjector<ParkingReportAdapter> {
  private final Provider<ParkingGridAdapter> adapterProvider;

  public ParkingReportAdapter_MembersInjector(Provider<ParkingGridAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ParkingReportAdapter> create(
      Provider<ParkingGridAdapter> adapterProvider) {
    return new ParkingReportAdapter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ParkingReportAdapter instance) {
    // Rejects a null target before the provider is touched, so no ParkingGridAdapter is created
    // for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again.
    instance.adapter = adapterProvider.get();
  }
}
