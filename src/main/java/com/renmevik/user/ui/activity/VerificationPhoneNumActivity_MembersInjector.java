/*
 * Gives an existing VerificationPhoneNumActivity a ChangePhonePresenter in mPresenter, drawn from
 * the provider passed to create or the constructor. This presenter type is also used by
 * ChangePhoneActivity and VerificationPayPhoneNumActivity, and it is fetched anew on every
 * injectMembers call.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.ChangePhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationPhoneNumActivity_MembersInjector implements MembersInjector<VerificationPhoneNumActivity> {
  private final Provider<ChangePhonePresenter> mPresenterProvider;

  public VerificationPhoneNumActivity_MembersInjector(
      Provider<ChangePhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationPhoneNumActivity> create(
      Provider<ChangePhonePresenter> mPresenterProvider) {
    return new VerificationPhoneNumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationPhoneNumActivity instance) {
    // Null input stops with NullPointerException, and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
