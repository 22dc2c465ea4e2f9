/*
 * Injects a CurrentCouponPresenter and a NetworkChangeEvent into an already created
 * CurrentCouponFragment by writing its mPresenter and entity fields from the two providers. No
 * adapter field is injected here.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.CurrentCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentCouponFragment_MembersInjector
    implements MembersInjector<CurrentCouponFragment> {
  private final Provider<CurrentCouponPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public CurrentCouponFragment_MembersInjector(
      Provider<CurrentCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<CurrentCouponFragment> create(
      Provider<CurrentCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    return new CurrentCouponFragment_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(CurrentCouponFragment instance) {
    // Passing null throws NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so injecting the same fragment twice replaces both
    // fields with whatever the providers return at that time.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}
