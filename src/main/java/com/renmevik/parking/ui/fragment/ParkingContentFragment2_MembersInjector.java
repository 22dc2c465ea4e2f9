/*
 * Writes ParkingContentFragment2's mPresenter field from a Provider, asking it again on every
 * injectMembers call. The fragment must already exist. create is a static shortcut for the
 * constructor.
 */
package com.renmevik.parking.ui.fragment;

import com.renmevik.parking.presenter.ParkingContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingContentFragment2_MembersInjector implements MembersInjector<ParkingContentFragment2> {
  private final Provider<ParkingContentPresenter> mPresenterProvider;

  public ParkingContentFragment2_MembersInjector(Provider<ParkingContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingContentFragment2> create(Provider<ParkingContentPresenter> mPresenterProvider) {
    return new ParkingContentFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingContentFragment2 instance) {
    // A null fragment fails here with NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
