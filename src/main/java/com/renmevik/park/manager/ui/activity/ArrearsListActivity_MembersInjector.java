/*
 * Sets the presenter and adapter fields of an ArrearsListActivity after the activity exists. Every
 * injectMembers call takes one value from each of the two Providers. The activity depends on this
 * step having run before it uses either field, since the fields are only written here.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.ArrearsListPresenter;
import com.renmevik.park.manager.ui.adapter.ArrearsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrearsListActivity_MembersInjector implements MembersInjector<ArrearsListActivity> {
  private final Provider<ArrearsListPresenter> mPresenterProvider;

  private final Provider<ArrearsListAdapter> adapterProvider;

  public ArrearsListActivity_MembersInjector(Provider<ArrearsListPresenter> mPresenterProvider, Provider<ArrearsListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ArrearsListActivity> create(Provider<ArrearsListPresenter> mPresenterProvider, Provider<ArrearsListAdapter> adapterProvider) {
    return new ArrearsListActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ArrearsListActivity instance) {
    // Fails fast on null, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is presenter then adapter, so an exception from the adapter provider leaves only
    // the presenter assigned.
    instance.mPresenter = mPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
