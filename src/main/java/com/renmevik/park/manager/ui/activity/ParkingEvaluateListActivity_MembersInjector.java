/*
 * Sets the presenter and a NetworkChangeEvent field named entity on an existing
 * ParkingEvaluateListActivity. Each value is taken from its own Provider each time injectMembers
 * runs. Unlike the other list screens, no adapter is injected here, so any adapter this activity
 * uses must come from elsewhere.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.park.manager.presenter.ParkingEvaluateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingEvaluateListActivity_MembersInjector implements MembersInjector<ParkingEvaluateListActivity> {
  private final Provider<ParkingEvaluateListPresenter> mPresenterProvider;

  /**
   * Provides the NetworkChangeEvent object kept in the activity's entity field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  public ParkingEvaluateListActivity_MembersInjector(Provider<ParkingEvaluateListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<ParkingEvaluateListActivity> create(Provider<ParkingEvaluateListPresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    return new ParkingEvaluateListActivity_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(ParkingEvaluateListActivity instance) {
    // A null target fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is written first, so if the entity provider throws, the presenter is already
    // assigned.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}
