/*
 * Injects an existing ExchangeCouponActivity with an ExchangeCouponPresenter, a NetworkChangeEvent
 * and an ExchangeCouponAdapter, writing them to mPresenter, entity and adapter. create() and the
 * constructor only store the providers, and no provider is called until injectMembers runs.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.ExchangeCouponPresenter;
import com.renmevik.payment.ui.adapter.ExchangeCouponAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCouponActivity_MembersInjector implements
    MembersInjector<ExchangeCouponActivity> {
  private final Provider<ExchangeCouponPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  /**
   * The adapter provider decides whether the activity gets a new adapter or a shared one; this
   * class just stores what it returns.
   */
  private final Provider<ExchangeCouponAdapter> adapterProvider;

  public ExchangeCouponActivity_MembersInjector(
      Provider<ExchangeCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<ExchangeCouponAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExchangeCouponActivity> create(
      Provider<ExchangeCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<ExchangeCouponAdapter> adapterProvider) {
    return new ExchangeCouponActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExchangeCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above ensures instance is non-null here, and each provider result, including
    // null, is written as it is.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
