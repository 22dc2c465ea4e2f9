/*
 * Yields CurrentCouponPresenter instances for Dagger. Each get call instantiates a presenter
 * through its no-argument constructor and passes it to the stored members injector, returning it
 * only after the lifecycle provider, context and payment service fields have been set.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CurrentCouponPresenter_Factory implements Factory<CurrentCouponPresenter> {
  private final MembersInjector<CurrentCouponPresenter> currentCouponPresenterMembersInjector;

  public CurrentCouponPresenter_Factory(
      MembersInjector<CurrentCouponPresenter> currentCouponPresenterMembersInjector) {
    this.currentCouponPresenterMembersInjector = currentCouponPresenterMembersInjector;
  }

  @Override
  public CurrentCouponPresenter get() {
    // Injection comes after the constructor, so the presenter's constructor cannot depend on these
    // fields.
    return MembersInjectors.injectMembers(currentCouponPresenterMembersInjector, new CurrentCouponPresenter());
  }

  public static Factory<CurrentCouponPresenter> create(
      MembersInjector<CurrentCouponPresenter> currentCouponPresenterMembersInjector) {
    return new CurrentCouponPresenter_Factory(currentCouponPresenterMembersInjector);
  }
}
