/*
 * Fills a HistoryCouponFragment's mPresenter and entity fields from two providers. Its presenter
 * type is CurrentCouponPresenter, the same type the CurrentCouponFragment injector supplies. The
 * fragment must already exist, since this class only writes into it.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.CurrentCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryCouponFragment_MembersInjector
    implements MembersInjector<HistoryCouponFragment> {
  private final Provider<CurrentCouponPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public HistoryCouponFragment_MembersInjector(
      Provider<CurrentCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<HistoryCouponFragment> create(
      Provider<CurrentCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    return new HistoryCouponFragment_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(HistoryCouponFragment instance) {
    // Null fragments are refused with NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are requested from the providers on every call; whether they are new objects
    // depends on those providers.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}
