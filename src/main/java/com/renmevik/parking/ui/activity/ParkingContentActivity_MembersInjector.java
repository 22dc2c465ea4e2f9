/*
 * Gives a ParkingContentActivity its presenter from a single Dagger provider. The provider is
 * stored at construction and queried once on each injectMembers call.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.parking.presenter.ParkingContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingContentActivity_MembersInjector
    implements MembersInjector<ParkingContentActivity> {
  private final Provider<ParkingContentPresenter> mPresenterProvider;

  public ParkingContentActivity_MembersInjector(
      Provider<ParkingContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingContentActivity> create(
      Provider<ParkingContentPresenter> mPresenterProvider) {
    return new ParkingContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingContentActivity instance) {
    // A null target fails with NullPointerException before the provider is asked for a presenter
    // that would have nowhere to go.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
