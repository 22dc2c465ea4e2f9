/*
 * Sets three fields on an existing MyParkingListActivity: a presenter, a NetworkChangeEvent stored
 * as entity, and a list adapter. Each comes from its own Provider and is fetched once per
 * injectMembers call. The activity must be passed through this injector before it reads any of the
 * three fields.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.park.manager.presenter.MyParkingListPresenter;
import com.renmevik.park.manager.ui.adapter.MyParkingListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyParkingListActivity_MembersInjector implements MembersInjector<MyParkingListActivity> {
  private final Provider<MyParkingListPresenter> mPresenterProvider;

  /**
   * Supplies a NetworkChangeEvent object as a field of the activity, not an event that has been
   * delivered to it.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<MyParkingListAdapter> adapterProvider;

  public MyParkingListActivity_MembersInjector(Provider<MyParkingListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider, Provider<MyParkingListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyParkingListActivity> create(Provider<MyParkingListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider, Provider<MyParkingListAdapter> adapterProvider) {
    return new MyParkingListActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyParkingListActivity instance) {
    // A null activity is rejected before any of the three providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in order: presenter, entity, adapter. If a later provider throws, the
    // earlier fields are already set and the rest are not.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
