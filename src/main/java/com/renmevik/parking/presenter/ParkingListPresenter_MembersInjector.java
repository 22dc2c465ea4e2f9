/*
 * Fills a ParkingListPresenter's lifecycle provider, Context and ParkingService from three Dagger
 * providers. Each injectMembers call reads every provider once and assigns the values directly.
 * Whether objects are shared between presenters depends on provider scoping.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.parking.service.ParkingService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingListPresenter_MembersInjector implements MembersInjector<ParkingListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingService> parkingServiceProvider;

  public ParkingListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkingServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
  }

  public static MembersInjector<ParkingListPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkingServiceProvider) {
    return new ParkingListPresenter_MembersInjector(lifecycleProvider, contextProvider, parkingServiceProvider);
  }

  @Override
  public void injectMembers(ParkingListPresenter instance) {
    // A null target throws before any dependency is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in order, so if a provider fails, the later fields keep their previous
    // values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkingService = parkingServiceProvider.get();
  }
}
