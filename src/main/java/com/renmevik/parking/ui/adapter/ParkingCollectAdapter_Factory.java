/*
 * Produces ParkingCollectAdapter objects. Each get call fetches a Context from the provider,
 * constructs the adapter with it, and passes the adapter through the stored MembersInjector before
 * returning it. Because the adapter needs a constructor argument, this factory stores both a
 * Context provider and the injector, and create passes both on to the constructor.
 */
package com.renmevik.parking.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingCollectAdapter_Factory implements Factory<ParkingCollectAdapter> {
    private final MembersInjector<ParkingCollectAdapter> parkingCollectAdapterMembersInjector;

    private final Provider<Context> contextProvider;

    public ParkingCollectAdapter_Factory(
            MembersInjector<ParkingCollectAdapter> parkingCollectAdapterMembersInjector,
            Provider<Context> contextProvider) {
        this.parkingCollectAdapterMembersInjector = parkingCollectAdapterMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ParkingCollectAdapter get() {
        // The constructor receives the Context before injection, so code in the constructor cannot
        // rely on injected fields.
        return MembersInjectors.injectMembers(
                parkingCollectAdapterMembersInjector,
                new ParkingCollectAdapter(contextProvider.get()));
    }

    public static Factory<ParkingCollectAdapter> create(
            MembersInjector<ParkingCollectAdapter> parkingCollectAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new ParkingCollectAdapter_Factory(parkingCollectAdapterMembersInjector, contextProvider);
    }
}
