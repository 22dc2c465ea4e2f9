/*
 * Makes PoiSearchAdapter objects for a Dagger graph. get constructs a new adapter with a Context
 * from contextProvider, passes it to the members injector to fill its injected fields, and returns
 * it. No adapter is kept, so each get call yields a new one. create is a static shortcut for the
 * constructor.
 */
package com.renmevik.parking.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoiSearchAdapter_Factory implements Factory<PoiSearchAdapter> {
    private final MembersInjector<PoiSearchAdapter> poiSearchAdapterMembersInjector;

    private final Provider<Context> contextProvider;

    public PoiSearchAdapter_Factory(
            MembersInjector<PoiSearchAdapter> poiSearchAdapterMembersInjector,
            Provider<Context> contextProvider) {
        this.poiSearchAdapterMembersInjector = poiSearchAdapterMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public PoiSearchAdapter get() {
        return MembersInjectors.injectMembers(
                poiSearchAdapterMembersInjector,
                new PoiSearchAdapter(contextProvider.get()));
    }

    public static Factory<PoiSearchAdapter> create(
            MembersInjector<PoiSearchAdapter> poiSearchAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new PoiSearchAdapter_Factory(poiSearchAdapterMembersInjector, contextProvider);
    }
}
