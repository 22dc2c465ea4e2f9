/*
 * Assigns a ParkingEvaluatePresenter to the mPresenter field of a ParkingEvaluateActivity that
 * already exists. The value is fetched from the stored Provider on each injectMembers call, and
 * the activity must be injected before it reads the field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.ParkingEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingEvaluateActivity_MembersInjector
    implements MembersInjector<ParkingEvaluateActivity> {
  private final Provider<ParkingEvaluatePresenter> mPresenterProvider;

  public ParkingEvaluateActivity_MembersInjector(
      Provider<ParkingEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingEvaluateActivity> create(
      Provider<ParkingEvaluatePresenter> mPresenterProvider) {
    return new ParkingEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingEvaluateActivity instance) {
    // A null target throws NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling this again may replace the presenter, depending on what the provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
