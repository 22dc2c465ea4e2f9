/*
 * Assigns a QuickPaymentPresenter to the mPresenter field of a QuickPaymentActivity that already
 * exists, fetching it from the Provider on every injectMembers call. The activity must be injected
 * before it reads the field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.QuickPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickPaymentActivity_MembersInjector implements MembersInjector<QuickPaymentActivity> {
  private final Provider<QuickPaymentPresenter> mPresenterProvider;

  public QuickPaymentActivity_MembersInjector(Provider<QuickPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickPaymentActivity> create(
      Provider<QuickPaymentPresenter> mPresenterProvider) {
    return new QuickPaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickPaymentActivity instance) {
    // A null target throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting again may replace the presenter, depending on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
