/*
 * Sets the mPresenter field of an existing LoginPhoneActivity to a LoginPhonePresenter obtained
 * from the provider held since construction. Every injectMembers call asks the provider again
 * instead of reusing an earlier result.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.LoginPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<LoginPhonePresenter> mPresenterProvider;

  public LoginPhoneActivity_MembersInjector(Provider<LoginPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<LoginPhonePresenter> mPresenterProvider) {
    return new LoginPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivity instance) {
    // NullPointerException is thrown for a null activity before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
