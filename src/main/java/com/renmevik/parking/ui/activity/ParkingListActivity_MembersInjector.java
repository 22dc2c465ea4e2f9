/*
 * Supplies a ParkingListActivity with its list presenter, a NetworkChangeEvent and a
 * ParkingListAdapter from three Dagger providers, in the same way as the collect-screen injector.
 * HomeActivity is injected with the same ParkingListAdapter type, so that provider's scope decides
 * whether the two screens could share one adapter instance.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.parking.presenter.ParkingListPresenter;
import com.renmevik.parking.ui.adapter.ParkingListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingListActivity_MembersInjector
    implements MembersInjector<ParkingListActivity> {
  private final Provider<ParkingListPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<ParkingListAdapter> adapterProvider;

  public ParkingListActivity_MembersInjector(
      Provider<ParkingListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<ParkingListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ParkingListActivity> create(
      Provider<ParkingListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<ParkingListAdapter> adapterProvider) {
    return new ParkingListActivity_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ParkingListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    // entity receives a NetworkChangeEvent object, and a repeated injection overwrites it along
    // with the presenter and the adapter.
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
