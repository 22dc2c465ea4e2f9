/*
 * Injects a ParkingCollectActivity with its presenter, a NetworkChangeEvent and a collection
 * adapter, each from a separate Dagger provider. The providers are held from construction, and
 * each injectMembers call queries all three. The activity's entity field therefore receives
 * whatever NetworkChangeEvent the provider yields at that moment.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.parking.presenter.ParkingCollectPresenter;
import com.renmevik.parking.ui.adapter.ParkingCollectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingCollectActivity_MembersInjector
    implements MembersInjector<ParkingCollectActivity> {
  private final Provider<ParkingCollectPresenter> mPresenterProvider;

  /**
   * Supplies the NetworkChangeEvent that is written to the activity's entity field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<ParkingCollectAdapter> adapterProvider;

  public ParkingCollectActivity_MembersInjector(
      Provider<ParkingCollectPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<ParkingCollectAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ParkingCollectActivity> create(
      Provider<ParkingCollectPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<ParkingCollectAdapter> adapterProvider) {
    return new ParkingCollectActivity_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ParkingCollectActivity instance) {
    // The null check comes first, so a missing activity fails with NullPointerException before any
    // of the three providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
