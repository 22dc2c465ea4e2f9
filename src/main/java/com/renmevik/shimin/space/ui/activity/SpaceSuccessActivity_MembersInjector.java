/*
 * Fills an existing SpaceSuccessActivity's mPresenter field with a ParkingSpaceDetailPresenter
 * taken from the provider stored at construction. It never constructs the activity itself.
 */
package com.renmevik.shimin.space.ui.activity;

import com.renmevik.shimin.space.presenter.ParkingSpaceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceSuccessActivity_MembersInjector implements MembersInjector<SpaceSuccessActivity> {
  private final Provider<ParkingSpaceDetailPresenter> mPresenterProvider;

  public SpaceSuccessActivity_MembersInjector(
      Provider<ParkingSpaceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpaceSuccessActivity> create(
      Provider<ParkingSpaceDetailPresenter> mPresenterProvider) {
    return new SpaceSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpaceSuccessActivity instance) {
    // A null activity fails here, so the presenter provider is not called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field receives a ParkingSpaceDetailPresenter, not the ParkingSpacePresenter type used by
    // ParkingSpaceActivity.
    instance.mPresenter = mPresenterProvider.get();
  }
}
