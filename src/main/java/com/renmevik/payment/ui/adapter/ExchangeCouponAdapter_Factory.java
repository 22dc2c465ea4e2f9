/*
 * Wires ExchangeCouponAdapter for Dagger by combining constructor injection of a Context with
 * field injection through the stored MembersInjector. Callers obtain the factory from create() or
 * the constructor, then call get() for each adapter they need.
 */
package com.renmevik.payment.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExchangeCouponAdapter_Factory
    implements Factory<ExchangeCouponAdapter> {
  private final MembersInjector<ExchangeCouponAdapter>
      exchangeCouponAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public ExchangeCouponAdapter_Factory(
      MembersInjector<ExchangeCouponAdapter> exchangeCouponAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.exchangeCouponAdapterMembersInjector = exchangeCouponAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeCouponAdapter get() {
    // A new adapter is built per call, and the Context is resolved from the provider each time
    // rather than held in this factory.
    return MembersInjectors.injectMembers(
        exchangeCouponAdapterMembersInjector, new ExchangeCouponAdapter(contextProvider.get()));
  }

  public static Factory<ExchangeCouponAdapter> create(
      MembersInjector<ExchangeCouponAdapter> exchangeCouponAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ExchangeCouponAdapter_Factory(exchangeCouponAdapterMembersInjector, contextProvider);
  }
}
