/*
 * Assigns a ParkingComplaintListPresenter to the mPresenter field of an existing
 * ParkingComplaintDetailActivity. This is the same presenter type used by the other complaint
 * screens, and the value is fetched from the Provider once per injectMembers call.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingComplaintDetailActivity_MembersInjector
    implements MembersInjector<ParkingComplaintDetailActivity> {
  private final Provider<ParkingComplaintListPresenter> mPresenterProvider;

  public ParkingComplaintDetailActivity_MembersInjector(
      Provider<ParkingComplaintListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingComplaintDetailActivity> create(
      Provider<ParkingComplaintListPresenter> mPresenterProvider) {
    return new ParkingComplaintDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingComplaintDetailActivity instance) {
    // A null target fails before the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field set; the activity must be injected before it reads it.
    instance.mPresenter = mPresenterProvider.get();
  }
}
