/*
 * Assigns a BindVehiclePresenter to the mPresenter field of a BindVehicleActivity that already
 * exists. The value is obtained from the stored Provider each time injectMembers runs, and the
 * activity must be injected before it reads the field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.BindVehiclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindVehicleActivity_MembersInjector implements MembersInjector<BindVehicleActivity> {
  private final Provider<BindVehiclePresenter> mPresenterProvider;

  public BindVehicleActivity_MembersInjector(Provider<BindVehiclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindVehicleActivity> create(
      Provider<BindVehiclePresenter> mPresenterProvider) {
    return new BindVehicleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindVehicleActivity instance) {
    // A null target throws NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field written, and it is read fresh from the provider on each call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
