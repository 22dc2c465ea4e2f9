/*
 * Assigns a ParkingComplaintListPresenter to the mPresenter field of a ParkingComplaintActivity
 * after the activity is created. The same presenter type also backs the detail and list complaint
 * screens below; whether they share an object depends on the provider, not on this class.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingComplaintActivity_MembersInjector
    implements MembersInjector<ParkingComplaintActivity> {
  private final Provider<ParkingComplaintListPresenter> mPresenterProvider;

  public ParkingComplaintActivity_MembersInjector(
      Provider<ParkingComplaintListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingComplaintActivity> create(
      Provider<ParkingComplaintListPresenter> mPresenterProvider) {
    return new ParkingComplaintActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingComplaintActivity instance) {
    // A null target throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
