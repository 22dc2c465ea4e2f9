/*
 * Supplies ParkingListAdapter objects to Dagger. get asks the stored provider for a Context,
 * builds the adapter with it, and lets the stored MembersInjector set the adapter's fields before
 * returning it. The factory keeps both providers because the adapter has no no-argument
 * constructor.
 */
package com.renmevik.parking.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingListAdapter_Factory implements Factory<ParkingListAdapter> {
    private final MembersInjector<ParkingListAdapter> parkingListAdapterMembersInjector;

    private final Provider<Context> contextProvider;

    public ParkingListAdapter_Factory(
            MembersInjector<ParkingListAdapter> parkingListAdapterMembersInjector,
            Provider<Context> contextProvider) {
        this.parkingListAdapterMembersInjector = parkingListAdapterMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ParkingListAdapter get() {
        // Each call creates a new adapter, so callers share one only if the Dagger binding is
        // scoped.
        return MembersInjectors.injectMembers(
                parkingListAdapterMembersInjector,
                new ParkingListAdapter(contextProvider.get()));
    }

    public static Factory<ParkingListAdapter> create(
            MembersInjector<ParkingListAdapter> parkingListAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new ParkingListAdapter_Factory(parkingListAdapterMembersInjector, contextProvider);
    }
}
