/*
 * Injects the lifecycle provider, Context and ParkingService into an InputMainSearchPresenter.
 * Three Dagger providers are held, and injectMembers pulls one value from each on every call.
 * Repeated calls share objects only if the providers are scoped.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.parking.service.ParkingService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputMainSearchPresenter_MembersInjector implements MembersInjector<InputMainSearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingService> parkingServiceProvider;

  public InputMainSearchPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkingServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkingServiceProvider = parkingServiceProvider;
  }

  public static MembersInjector<InputMainSearchPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkingServiceProvider) {
    return new InputMainSearchPresenter_MembersInjector(lifecycleProvider, contextProvider, parkingServiceProvider);
  }

  @Override
  public void injectMembers(InputMainSearchPresenter instance) {
    // The null check runs before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The LifecycleProvider<?> type accepts a lifecycle of any event type.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // This field is assigned last, so it stays unchanged if an earlier provider throws.
    instance.parkingService = parkingServiceProvider.get();
  }
}
