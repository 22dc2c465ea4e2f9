/*
 * Creates InputSearchAdapter objects for Dagger. get takes a Context from the stored provider,
 * passes it to the adapter's constructor, and then runs the stored MembersInjector on the new
 * adapter. Unlike the presenter factories, this one also holds a Context provider, because the
 * constructor needs an argument.
 */
package com.renmevik.parking.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputSearchAdapter_Factory implements Factory<InputSearchAdapter> {
    private final MembersInjector<InputSearchAdapter> inputSearchAdapterMembersInjector;

    private final Provider<Context> contextProvider;

    public InputSearchAdapter_Factory(
            MembersInjector<InputSearchAdapter> inputSearchAdapterMembersInjector,
            Provider<Context> contextProvider) {
        this.inputSearchAdapterMembersInjector = inputSearchAdapterMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public InputSearchAdapter get() {
        // The Context is passed to the constructor, so the constructor runs before any injected
        // field is set; a new adapter is returned on each call.
        return MembersInjectors.injectMembers(
                inputSearchAdapterMembersInjector,
                new InputSearchAdapter(contextProvider.get()));
    }

    public static Factory<InputSearchAdapter> create(
            MembersInjector<InputSearchAdapter> inputSearchAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new InputSearchAdapter_Factory(inputSearchAdapterMembersInjector, contextProvider);
    }
}
