/*
 * Supplies an existing RechargeActivity with its RechargePresenter: the provider passed to
 * create() or the constructor is kept in a final field and asked once per injectMembers call, and
 * its result is written to mPresenter.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> mPresenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargePresenter> mPresenterProvider) {
    return new RechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity must already exist, because this class never creates it.
    instance.mPresenter = mPresenterProvider.get();
  }
}
