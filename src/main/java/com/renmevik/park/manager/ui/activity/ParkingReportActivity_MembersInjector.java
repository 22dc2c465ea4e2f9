/*
 * Assigns a ParkingReportPresenter to the mPresenter field of an existing ParkingReportActivity.
 * The value is fetched from the Provider each time injectMembers runs, and the activity needs this
 * step before it uses the field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.ParkingReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingReportActivity_MembersInjector
    implements MembersInjector<ParkingReportActivity> {
  private final Provider<ParkingReportPresenter> mPresenterProvider;

  public ParkingReportActivity_MembersInjector(
      Provider<ParkingReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingReportActivity> create(
      Provider<ParkingReportPresenter> mPresenterProvider) {
    return new ParkingReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingReportActivity instance) {
    // A null target throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field set, and it is read from the provider on each call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
