/*
 * Sets the four injected fields of HomePresenter from four stored Dagger providers. The static
 * create and the constructor only store the providers. injectMembers reads each provider once per
 * call and writes the value straight into the matching presenter field. Whether presenters share
 * the same service objects depends on how those providers are scoped.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.parking.service.ParkingService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingService> parkingServiceProvider;

  private final Provider<ParkManagerService> parkingManagerProvider;

  public HomePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkingServiceProvider, Provider<ParkManagerService> parkingManagerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
    this.parkingManagerProvider = parkingManagerProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkingServiceProvider, Provider<ParkManagerService> parkingManagerProvider) {
    return new HomePresenter_MembersInjector(lifecycleProvider, contextProvider, parkingServiceProvider, parkingManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so if a provider throws, the fields after it keep
    // their previous values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkingService = parkingServiceProvider.get();
    // This dependency is a ParkManagerService from another package, separate from the
    // ParkingService set just above.
    instance.parkingManager = parkingManagerProvider.get();
  }
}
