/*
 * Writes the fragment's mPresenter field from a Provider, asking the provider again on every
 * injectMembers call. The fragment must already be constructed. create is a static shortcut for
 * the constructor.
 */
package com.renmevik.parking.ui.fragment;

import com.renmevik.parking.presenter.ParkingAdvertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingAdvertFragment_MembersInjector implements MembersInjector<ParkingAdvertFragment> {
  private final Provider<ParkingAdvertPresenter> mPresenterProvider;

  public ParkingAdvertFragment_MembersInjector(Provider<ParkingAdvertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingAdvertFragment> create(Provider<ParkingAdvertPresenter> mPresenterProvider) {
    return new ParkingAdvertFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingAdvertFragment instance) {
    // A null fragment fails here with NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
