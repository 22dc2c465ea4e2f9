/*
 * Gives a StartupActivity its presenter from one Dagger provider held since construction. Each
 * injectMembers call reads the provider once and stores the result in mPresenter.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.parking.presenter.StartupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<StartupPresenter> mPresenterProvider;

  public StartupActivity_MembersInjector(Provider<StartupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<StartupPresenter> mPresenterProvider) {
    return new StartupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // The null guard runs before the provider, so a failed call leaves the provider unqueried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
