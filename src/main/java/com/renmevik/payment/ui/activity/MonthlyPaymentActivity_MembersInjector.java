/*
 * Gives an existing MonthlyPaymentActivity its MonthlyPaymentPresenter by assigning mPresenter
 * from a provider; WebMonthlyPaymentActivity gets the same presenter type through its own
 * injector.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.MonthlyPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyPaymentActivity_MembersInjector implements
    MembersInjector<MonthlyPaymentActivity> {
  private final Provider<MonthlyPaymentPresenter> mPresenterProvider;

  public MonthlyPaymentActivity_MembersInjector(
      Provider<MonthlyPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonthlyPaymentActivity> create(
      Provider<MonthlyPaymentPresenter> mPresenterProvider) {
    return new MonthlyPaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonthlyPaymentActivity instance) {
    if (instance == null) {
      // A null activity is rejected with an explicit message before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
