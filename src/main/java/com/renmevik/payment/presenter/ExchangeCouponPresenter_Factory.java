/*
 * Builds ExchangeCouponPresenter objects for Dagger: get() constructs one with the no-argument
 * constructor and passes it through the stored members injector, which fills its fields before the
 * presenter is returned.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExchangeCouponPresenter_Factory implements Factory<ExchangeCouponPresenter> {
  private final MembersInjector<ExchangeCouponPresenter> exchangeCouponPresenterMembersInjector;

  public ExchangeCouponPresenter_Factory(
      MembersInjector<ExchangeCouponPresenter> exchangeCouponPresenterMembersInjector) {
    this.exchangeCouponPresenterMembersInjector = exchangeCouponPresenterMembersInjector;
  }

  @Override
  public ExchangeCouponPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object; nothing is cached, so two calls give two distinct presenters.
    return MembersInjectors.injectMembers(
        exchangeCouponPresenterMembersInjector, new ExchangeCouponPresenter());
  }

  public static Factory<ExchangeCouponPresenter> create(
      MembersInjector<ExchangeCouponPresenter> exchangeCouponPresenterMembersInjector) {
    return new ExchangeCouponPresenter_Factory(exchangeCouponPresenterMembersInjector);
  }
}
