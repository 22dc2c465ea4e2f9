/*
 * Makes ParkingSpaceFigureAdapter objects for a Dagger graph. get first constructs a new adapter
 * with a Context from contextProvider. It then passes the adapter to the members injector, which
 * fills its injected fields, and returns that same adapter. No adapter is kept, so each get call
 * makes a new one. create is a static shortcut for the constructor.
 */
package com.renmevik.parking.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkingSpaceFigureAdapter_Factory implements Factory<ParkingSpaceFigureAdapter> {
    private final MembersInjector<ParkingSpaceFigureAdapter> parkingSpaceFigureAdapterMembersInjector;

    private final Provider<Context> contextProvider;

    public ParkingSpaceFigureAdapter_Factory(
            MembersInjector<ParkingSpaceFigureAdapter> parkingSpaceFigureAdapterMembersInjector,
            Provider<Context> contextProvider) {
        this.parkingSpaceFigureAdapterMembersInjector = parkingSpaceFigureAdapterMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ParkingSpaceFigureAdapter get() {
        // Construction comes before field injection, so the adapter's constructor cannot see its
        // injected fields yet.
        return MembersInjectors.injectMembers(
                parkingSpaceFigureAdapterMembersInjector,
                new ParkingSpaceFigureAdapter(contextProvider.get()));
    }

    public static Factory<ParkingSpaceFigureAdapter> create(
            MembersInjector<ParkingSpaceFigureAdapter> parkingSpaceFigureAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new ParkingSpaceFigureAdapter_Factory(parkingSpaceFigureAdapterMembersInjector, contextProvider);
    }
}
