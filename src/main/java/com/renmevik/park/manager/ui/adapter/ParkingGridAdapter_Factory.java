/*
 * Supplies ParkingGridAdapter instances to Dagger. Each adapter needs both a Context and a
 * RecyclerView, taken from two providers, and then goes through the members injector. The static
 * create only wraps the constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingGridAdapter_Factory implements Factory<ParkingGridAdapter> {
  private final MembersInjector<ParkingGridAdapter> parkingGridAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * The source of the second constructor argument. Which RecyclerView arrives here depends on how
   * this provider is bound elsewhere.
   */
  private final Provider<RecyclerView> recyclerViewProvider;

  public ParkingGridAdapter_Factory(
      MembersInjector<ParkingGridAdapter> parkingGridAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RecyclerView> recyclerViewProvider) {
    this.parkingGridAdapterMembersInjector = parkingGridAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.recyclerViewProvider = recyclerViewProvider;
  }

  @Override
  public ParkingGridAdapter get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the
    // RecyclerView. Both providers are queried on every call, and each call builds a new adapter
    // that is then injected.
    return MembersInjectors.injectMembers(
        parkingGridAdapterMembersInjector,
        new ParkingGridAdapter(contextProvider.get(), recyclerViewProvider.get()));
  }

  public static Factory<ParkingGridAdapter> create(
      MembersInjector<ParkingGridAdapter> parkingGridAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RecyclerView> recyclerViewProvider) {
    return new ParkingGridAdapter_Factory(
        parkingGridAdapterMembersInjector, contextProvider, recyclerViewProvider);
  }
}
