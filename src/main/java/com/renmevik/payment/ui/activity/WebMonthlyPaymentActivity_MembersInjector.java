/*
 * Assigns a MonthlyPaymentPresenter to the mPresenter field of an existing
 * WebMonthlyPaymentActivity, the same presenter type MonthlyPaymentActivity_MembersInjector uses.
 * The provider is stored at construction and asked for a value on every injectMembers call.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.MonthlyPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebMonthlyPaymentActivity_MembersInjector implements
    MembersInjector<WebMonthlyPaymentActivity> {
  private final Provider<MonthlyPaymentPresenter> mPresenterProvider;

  public WebMonthlyPaymentActivity_MembersInjector(
      Provider<MonthlyPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebMonthlyPaymentActivity> create(
      Provider<MonthlyPaymentPresenter> mPresenterProvider) {
    return new WebMonthlyPaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebMonthlyPaymentActivity instance) {
    if (instance == null) {
      // Fails early on a null activity before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
