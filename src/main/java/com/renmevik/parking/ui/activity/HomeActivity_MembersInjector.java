/*
 * Fills a HomeActivity's presenter and list adapter fields from two Dagger providers. The
 * constructor and create only store the providers; nothing is fetched until injectMembers runs.
 * That call must therefore come before the activity relies on mPresenter or adapter.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.parking.presenter.HomePresenter;
import com.renmevik.parking.ui.adapter.ParkingListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<ParkingListAdapter> adapterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomePresenter> mPresenterProvider, Provider<ParkingListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mPresenterProvider, Provider<ParkingListAdapter> adapterProvider) {
      return new HomeActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the adapter, so if a provider throws, the fields after it
    // are left unchanged.
    instance.mPresenter = mPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
