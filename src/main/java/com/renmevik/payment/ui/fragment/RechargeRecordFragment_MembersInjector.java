/*
 * Assigns a ConsumptionRecordPresenter and a NetworkChangeEvent to an existing
 * RechargeRecordFragment's mPresenter and entity fields. The presenter type matches the one the
 * ConsumptionRecordFragment injector uses, but no adapter is injected. The providers are stored
 * once and queried on every injectMembers call.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.ConsumptionRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordFragment_MembersInjector
    implements MembersInjector<RechargeRecordFragment> {
  private final Provider<ConsumptionRecordPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public RechargeRecordFragment_MembersInjector(
      Provider<ConsumptionRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<RechargeRecordFragment> create(
      Provider<ConsumptionRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    return new RechargeRecordFragment_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(RechargeRecordFragment instance) {
    // A null fragment triggers NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}
