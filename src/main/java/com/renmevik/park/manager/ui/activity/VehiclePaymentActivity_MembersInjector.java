/*
 * Assigns a VehiclePaymentPresenter to the mPresenter field of an existing VehiclePaymentActivity.
 * The value is obtained from the stored Provider each time injectMembers runs, and the activity
 * depends on this having happened before it uses the field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.VehiclePaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclePaymentActivity_MembersInjector
    implements MembersInjector<VehiclePaymentActivity> {
  private final Provider<VehiclePaymentPresenter> mPresenterProvider;

  public VehiclePaymentActivity_MembersInjector(
      Provider<VehiclePaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehiclePaymentActivity> create(
      Provider<VehiclePaymentPresenter> mPresenterProvider) {
    return new VehiclePaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehiclePaymentActivity instance) {
    // A null target fails with NullPointerException before the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field written, and it is taken fresh from the provider on each call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
