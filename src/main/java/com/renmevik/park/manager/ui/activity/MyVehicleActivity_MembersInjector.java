/*
 * Sets the presenter and a NetworkChangeEvent field named entity on an existing MyVehicleActivity.
 * Each value is taken from its own Provider on every injectMembers call, and the activity should
 * be injected before it uses either field.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.park.manager.presenter.MyVehiclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehicleActivity_MembersInjector implements MembersInjector<MyVehicleActivity> {
  private final Provider<MyVehiclePresenter> mPresenterProvider;

  /**
   * Provides the NetworkChangeEvent object that the activity holds as a field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  public MyVehicleActivity_MembersInjector(Provider<MyVehiclePresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<MyVehicleActivity> create(Provider<MyVehiclePresenter> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    return new MyVehicleActivity_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(MyVehicleActivity instance) {
    // A null target fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before entity, so a failure in the entity provider leaves the presenter
    // assigned.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}
