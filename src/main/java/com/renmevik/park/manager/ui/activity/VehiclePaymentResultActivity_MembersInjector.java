/*
 * Sets the presenter and adapter fields of a VehiclePaymentResultActivity that already exists,
 * drawing one value from each Provider per injectMembers call. Unlike the list screens, it injects
 * no NetworkChangeEvent. The activity must be injected before it reads either field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.VehiclePaymentResultPresenter;
import com.renmevik.park.manager.ui.adapter.VehiclePaymentResultAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclePaymentResultActivity_MembersInjector implements MembersInjector<VehiclePaymentResultActivity> {
  private final Provider<VehiclePaymentResultPresenter> mPresenterProvider;

  /**
   * Supplies the adapter the activity holds in its adapter field.
   */
  private final Provider<VehiclePaymentResultAdapter> adapterProvider;

  public VehiclePaymentResultActivity_MembersInjector(Provider<VehiclePaymentResultPresenter> mPresenterProvider, Provider<VehiclePaymentResultAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<VehiclePaymentResultActivity> create(Provider<VehiclePaymentResultPresenter> mPresenterProvider, Provider<VehiclePaymentResultAdapter> adapterProvider) {
    return new VehiclePaymentResultActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(VehiclePaymentResultActivity instance) {
    // A null activity is rejected before either provider is called, so nothing is requested on
    // that path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter; if the adapter provider throws, the presenter
    // field is left set.
    instance.mPresenter = mPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
