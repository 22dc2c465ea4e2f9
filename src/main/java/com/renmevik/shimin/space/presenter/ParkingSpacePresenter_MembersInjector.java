/*
 * Assigns lifecycleProvider, context and service on an existing ParkingSpacePresenter, using
 * providers captured at construction. The service comes from a Provider<ParkingSpaceService>, the
 * type the module factory produces from a ParkingSpaceImpl.
 */
package com.renmevik.shimin.space.presenter;

import android.content.Context;

import com.renmevik.shimin.space.service.ParkingSpaceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpacePresenter_MembersInjector implements MembersInjector<ParkingSpacePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingSpaceService> serviceProvider;

  public ParkingSpacePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ParkingSpaceService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ParkingSpacePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ParkingSpaceService> serviceProvider) {
    return new ParkingSpacePresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ParkingSpacePresenter instance) {
    // A null target throws before any provider runs, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Three provider get calls in this order. If one throws, the fields assigned before it stay
    // set and the rest stay untouched.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
