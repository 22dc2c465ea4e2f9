/*
 * Supplies ParkingComplaintListAdapter instances to Dagger. The adapter is constructed first with
 * the Context from the provider, and the members injector then fills any injected fields. The
 * static create only wraps the constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 停车投诉列表
 *
 */
public final class ParkingComplaintListAdapter_Factory implements Factory<ParkingComplaintListAdapter> {
  /**
   * Used on every object that get() returns, and always after construction.
   */
  private final MembersInjector<ParkingComplaintListAdapter> parkingComplaintListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public ParkingComplaintListAdapter_Factory(
      MembersInjector<ParkingComplaintListAdapter> parkingComplaintListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.parkingComplaintListAdapterMembersInjector = parkingComplaintListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingComplaintListAdapter get() {
    // The providers are queried afresh on each call, so two calls give two separate adapters. The
    // injected instance is returned, which is the same object that was constructed.
    return MembersInjectors.injectMembers(
        parkingComplaintListAdapterMembersInjector,
        new ParkingComplaintListAdapter(contextProvider.get()));
  }

  public static Factory<ParkingComplaintListAdapter> create(
      MembersInjector<ParkingComplaintListAdapter> parkingComplaintListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Returns the Factory interface type rather than the concrete class.
    return new ParkingComplaintListAdapter_Factory(
        parkingComplaintListAdapterMembersInjector, contextProvider);
  }
}
