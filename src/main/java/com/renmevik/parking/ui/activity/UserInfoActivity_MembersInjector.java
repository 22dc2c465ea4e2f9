/*
 * Sets a UserInfoActivity's mPresenter from a stored Dagger provider of UserPresenter, the same
 * presenter type that UserActivity receives. Each injectMembers call reads the provider once.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.parking.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new UserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Null input is rejected with NullPointerException before any presenter is requested from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
