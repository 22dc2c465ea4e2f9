/*
 * Sets the lifecycle provider, Context and service of a ParkingCollectPresenter from three
 * providers stored at construction. Every injectMembers call reads each provider once and assigns
 * the value directly to the presenter.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.parking.service.ParkingService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingCollectPresenter_MembersInjector implements MembersInjector<ParkingCollectPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingService> serviceProvider;

  public ParkingCollectPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ParkingCollectPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> serviceProvider) {
    return new ParkingCollectPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ParkingCollectPresenter instance) {
    // A null target throws before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in a fixed order; if a provider throws, the fields after it are left
    // unchanged.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
