/*
 * Sets three fields on an existing ParkingComplaintListActivity: the complaint list presenter, a
 * NetworkChangeEvent stored as entity, and a list adapter. Each value is pulled from its own
 * Provider on every injectMembers call. The field layout matches the parking list and report list
 * injectors, and the activity must pass through here before it reads any of these fields.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter;
import com.renmevik.park.manager.ui.adapter.ParkingComplaintListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingComplaintListActivity_MembersInjector implements MembersInjector<ParkingComplaintListActivity> {
  private final Provider<ParkingComplaintListPresenter> mPresenterProvider;

  /**
   * Gives the activity a NetworkChangeEvent object to hold as a field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<ParkingComplaintListAdapter> adapterProvider;

  public ParkingComplaintListActivity_MembersInjector(Provider<ParkingComplaintListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider, Provider<ParkingComplaintListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ParkingComplaintListActivity> create(Provider<ParkingComplaintListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider, Provider<ParkingComplaintListAdapter> adapterProvider) {
    return new ParkingComplaintListActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ParkingComplaintListActivity instance) {
    // A null activity is rejected before any provider is called, so none of the three values is
    // requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment order is presenter, entity, adapter. If a provider throws partway through,
    // only the fields before it have been written.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
