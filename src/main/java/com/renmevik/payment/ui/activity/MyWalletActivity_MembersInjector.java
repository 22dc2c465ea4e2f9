/*
 * Each injectMembers call asks mPresenterProvider for a presenter and writes it to the activity's
 * mPresenter field. create is a static shortcut for the constructor.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an already created MyWalletActivity.
 */
public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    // A null activity throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
