/*
 * Puts a SettingPaymentPresenter from the stored provider into mPresenter on an already built
 * SettingPaymentActivity. The provider is consulted every time injectMembers is called rather than
 * once when the injector is made.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.SettingPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPaymentActivity_MembersInjector implements MembersInjector<SettingPaymentActivity> {
  private final Provider<SettingPaymentPresenter> mPresenterProvider;

  public SettingPaymentActivity_MembersInjector(
      Provider<SettingPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPaymentActivity> create(
      Provider<SettingPaymentPresenter> mPresenterProvider) {
    return new SettingPaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPaymentActivity instance) {
    // NullPointerException is raised for a null target before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
