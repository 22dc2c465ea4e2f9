package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectUsableCouponPresenter_Factory implements Factory<SelectUsableCouponPresenter> {
  /**
   * Set once in the constructor and reused by every get(), so all presenters from this factory are
   * injected the same way.
   */
  private final MembersInjector<SelectUsableCouponPresenter> selectUsableCouponPresenterMembersInjector;

  public SelectUsableCouponPresenter_Factory(
      MembersInjector<SelectUsableCouponPresenter> selectUsableCouponPresenterMembersInjector) {
    this.selectUsableCouponPresenterMembersInjector = selectUsableCouponPresenterMembersInjector;
  }

  @Override
  public SelectUsableCouponPresenter get() {
    return MembersInjectors.injectMembers(
        selectUsableCouponPresenterMembersInjector, new SelectUsableCouponPresenter());
  }

  public static Factory<SelectUsableCouponPresenter> create(
      MembersInjector<SelectUsableCouponPresenter> selectUsableCouponPresenterMembersInjector) {
    return new SelectUsableCouponPresenter_Factory(selectUsableCouponPresenterMembersInjector);
  }
}
