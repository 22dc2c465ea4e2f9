/*
 * Assigns a BindVehiclePresenter to the mPresenter field of an AuthVehicleActivity after the
 * activity has been created. The same presenter type is also injected into BindVehicleActivity
 * below; whether the two share one object depends on the provider.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.BindVehiclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthVehicleActivity_MembersInjector implements MembersInjector<AuthVehicleActivity> {
  private final Provider<BindVehiclePresenter> mPresenterProvider;

  public AuthVehicleActivity_MembersInjector(Provider<BindVehiclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthVehicleActivity> create(
      Provider<BindVehiclePresenter> mPresenterProvider) {
    return new AuthVehicleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthVehicleActivity instance) {
    // A null target throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so injecting twice may replace the presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
