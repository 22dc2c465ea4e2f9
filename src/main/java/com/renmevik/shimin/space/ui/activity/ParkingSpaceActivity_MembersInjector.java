/*
 * Fills an existing ParkingSpaceActivity's mPresenter field from a
 * Provider<ParkingSpacePresenter>, held since construction. It only injects the field and never
 * constructs the activity.
 */
package com.renmevik.shimin.space.ui.activity;

import com.renmevik.shimin.space.presenter.ParkingSpacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceActivity_MembersInjector implements MembersInjector<ParkingSpaceActivity> {
  private final Provider<ParkingSpacePresenter> mPresenterProvider;

  public ParkingSpaceActivity_MembersInjector(
      Provider<ParkingSpacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingSpaceActivity> create(
      Provider<ParkingSpacePresenter> mPresenterProvider) {
    return new ParkingSpaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceActivity instance) {
    // Throws for a null activity before the presenter provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A single provider get per injection. If that provider creates a new presenter on each call,
    // each injection gets its own.
    instance.mPresenter = mPresenterProvider.get();
  }
}
