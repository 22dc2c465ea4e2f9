/*
 * Sets mPresenter on an existing VerificationPayPhoneNumActivity from a ChangePhonePresenter
 * provider, the same presenter type ChangePhoneActivity receives. The provider is stored at
 * construction and queried on each injectMembers call, so sharing between activities depends on
 * that provider.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.ChangePhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationPayPhoneNumActivity_MembersInjector implements MembersInjector<VerificationPayPhoneNumActivity> {
  private final Provider<ChangePhonePresenter> mPresenterProvider;

  public VerificationPayPhoneNumActivity_MembersInjector(
      Provider<ChangePhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationPayPhoneNumActivity> create(
      Provider<ChangePhonePresenter> mPresenterProvider) {
    return new VerificationPayPhoneNumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationPayPhoneNumActivity instance) {
    // A null activity is rejected with NullPointerException before any presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
