/*
 * Fills two fields of an existing ParkingContentFragment, each from its own Provider: mPresenter
 * first, then adapter. Each injectMembers call asks both providers again, so what the fragment
 * gets depends on what those providers return. create is a static shortcut for the constructor.
 */
package com.renmevik.parking.ui.fragment;

import com.renmevik.parking.presenter.ParkingContentPresenter;
import com.renmevik.parking.ui.adapter.ParkingSpaceFigureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingContentFragment_MembersInjector implements MembersInjector<ParkingContentFragment> {
  private final Provider<ParkingContentPresenter> mPresenterProvider;

  private final Provider<ParkingSpaceFigureAdapter> adapterProvider;

  public ParkingContentFragment_MembersInjector(Provider<ParkingContentPresenter> mPresenterProvider, Provider<ParkingSpaceFigureAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ParkingContentFragment> create(Provider<ParkingContentPresenter> mPresenterProvider, Provider<ParkingSpaceFigureAdapter> adapterProvider) {
    return new ParkingContentFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ParkingContentFragment instance) {
    // A null fragment throws NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    // Set after mPresenter, so the presenter's provider has already run when the adapter is
    // requested.
    instance.adapter = adapterProvider.get();
  }
}
