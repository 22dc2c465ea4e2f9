/*
 * Fills a ParkingSpaceOrderFragment's mPresenter and entity fields from the two providers passed
 * to create or to the constructor. Each injectMembers call takes one fresh get() from each
 * provider, so whether instances are shared depends on the provider scopes.
 */
package com.renmevik.shimin.space.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.shimin.space.presenter.ParkingSpaceOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceOrderFragment_MembersInjector
    implements MembersInjector<ParkingSpaceOrderFragment> {
  private final Provider<ParkingSpaceOrderPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public ParkingSpaceOrderFragment_MembersInjector(
      Provider<ParkingSpaceOrderPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<ParkingSpaceOrderFragment> create(
      Provider<ParkingSpaceOrderPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    return new ParkingSpaceOrderFragment_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceOrderFragment instance) {
    // A null target is rejected up front, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}
