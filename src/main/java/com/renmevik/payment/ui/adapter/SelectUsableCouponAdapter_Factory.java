/*
 * Provides SelectUsableCouponAdapter objects for Dagger. Each one is constructed with a Context
 * from contextProvider, then field injection is applied through the stored MembersInjector.
 * Nothing is memoized, so two get() calls yield two distinct adapters.
 */
package com.renmevik.payment.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectUsableCouponAdapter_Factory
    implements Factory<SelectUsableCouponAdapter> {
  private final MembersInjector<SelectUsableCouponAdapter>
      selectUsableCouponAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public SelectUsableCouponAdapter_Factory(
      MembersInjector<SelectUsableCouponAdapter> selectUsableCouponAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.selectUsableCouponAdapterMembersInjector = selectUsableCouponAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectUsableCouponAdapter get() {
    // The injector runs on a fully constructed adapter, so fields it sets are not yet available
    // inside the adapter's constructor.
    return MembersInjectors.injectMembers(
        selectUsableCouponAdapterMembersInjector, new SelectUsableCouponAdapter(contextProvider.get()));
  }

  public static Factory<SelectUsableCouponAdapter> create(
      MembersInjector<SelectUsableCouponAdapter> selectUsableCouponAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Static entry point, equivalent to calling the constructor with the same arguments.
    return new SelectUsableCouponAdapter_Factory(selectUsableCouponAdapterMembersInjector, contextProvider);
  }
}
