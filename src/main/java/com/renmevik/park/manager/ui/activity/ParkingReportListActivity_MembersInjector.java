/*
 * Sets three fields on an existing ParkingReportListActivity: the report list presenter, a
 * NetworkChangeEvent stored as entity, and a list adapter. Each comes from its own Provider and is
 * fetched once per injectMembers call. The activity must be injected before reading any of these
 * fields, because this class is what writes them.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.park.manager.presenter.ParkingReportListPresenter;
import com.renmevik.park.manager.ui.adapter.ParkingReportListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingReportListActivity_MembersInjector implements MembersInjector<ParkingReportListActivity> {
  private final Provider<ParkingReportListPresenter> mPresenterProvider;

  /**
   * Supplies the NetworkChangeEvent object held by the activity as its entity field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<ParkingReportListAdapter> adapterProvider;

  public ParkingReportListActivity_MembersInjector(Provider<ParkingReportListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider, Provider<ParkingReportListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ParkingReportListActivity> create(Provider<ParkingReportListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider, Provider<ParkingReportListAdapter> adapterProvider) {
    return new ParkingReportListActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ParkingReportListActivity instance) {
    // A null activity is rejected before any of the three providers runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set as presenter, then entity, then adapter. An exception from a later provider
    // leaves the earlier fields assigned and the later ones untouched.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
