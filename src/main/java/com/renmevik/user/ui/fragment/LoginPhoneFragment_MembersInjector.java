/*
 * Sets a LoginPhoneFragment's presenter field from a Dagger Provider kept since construction. Each
 * injectMembers call asks the provider once, so the fragment gets whatever the provider returns at
 * that moment.
 */
package com.renmevik.user.ui.fragment;

import com.renmevik.user.presenter.LoginPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneFragment_MembersInjector implements MembersInjector<LoginPhoneFragment> {
  private final Provider<LoginPhonePresenter> mPresenterProvider;

  public LoginPhoneFragment_MembersInjector(Provider<LoginPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneFragment> create(Provider<LoginPhonePresenter> mPresenterProvider) {
    return new LoginPhoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneFragment instance) {
    // A null target throws before the provider is asked, so no presenter is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
