/*
 * Builds a ParkingContentLayoutAdapter on request. get() takes a Context from the stored provider
 * and passes it to the adapter's constructor. It then hands the new object to the members injector
 * for field injection before returning it. create() is a static entry point that wraps the same
 * two collaborators.
 */
package com.renmevik.parking.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingContentLayoutAdapter_Factory implements Factory<ParkingContentLayoutAdapter> {
    /**
     * Runs only after construction, so any injected fields of the adapter are still unset while
     * its constructor runs.
     */
    private final MembersInjector<ParkingContentLayoutAdapter> parkingContentLayoutAdapterMembersInjector;

    private final Provider<Context> contextProvider;

    public ParkingContentLayoutAdapter_Factory(
            MembersInjector<ParkingContentLayoutAdapter> parkingContentLayoutAdapterMembersInjector,
            Provider<Context> contextProvider) {
        this.parkingContentLayoutAdapterMembersInjector = parkingContentLayoutAdapterMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ParkingContentLayoutAdapter get() {
        // Each call builds a fresh adapter. MembersInjectors.injectMembers runs the injector on
        // that instance and returns the same instance.
        return MembersInjectors.injectMembers(
                parkingContentLayoutAdapterMembersInjector,
                new ParkingContentLayoutAdapter(contextProvider.get()));
    }

    public static Factory<ParkingContentLayoutAdapter> create(
            MembersInjector<ParkingContentLayoutAdapter> parkingContentLayoutAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new ParkingContentLayoutAdapter_Factory(
                parkingContentLayoutAdapterMembersInjector, contextProvider);
    }
}
