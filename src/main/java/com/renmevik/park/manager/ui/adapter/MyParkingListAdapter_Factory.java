/*
 * Supplies MyParkingListAdapter instances to Dagger. Each get() constructs a new adapter with the
 * Context the provider returns, then passes it through the members injector before handing it out.
 * The static create does the same as calling the constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyParkingListAdapter_Factory implements Factory<MyParkingListAdapter> {
  private final MembersInjector<MyParkingListAdapter> myParkingListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public MyParkingListAdapter_Factory(
      MembersInjector<MyParkingListAdapter> myParkingListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.myParkingListAdapterMembersInjector = myParkingListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyParkingListAdapter get() {
    // Each call returns a distinct adapter. The Context is fetched again on every call, and this
    // factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        myParkingListAdapterMembersInjector, new MyParkingListAdapter(contextProvider.get()));
  }

  public static Factory<MyParkingListAdapter> create(
      MembersInjector<MyParkingListAdapter> myParkingListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new MyParkingListAdapter_Factory(myParkingListAdapterMembersInjector, contextProvider);
  }
}
