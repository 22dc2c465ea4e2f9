/*
 * Fills a ParkingAdvertPresenter's lifecycle provider, Context and service fields from three
 * stored providers. Each injectMembers call reads every provider once. Sharing across presenters
 * depends on provider scoping.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.parking.service.ParkingService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingAdvertPresenter_MembersInjector implements MembersInjector<ParkingAdvertPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingService> serviceProvider;

  public ParkingAdvertPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ParkingAdvertPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> serviceProvider) {
    return new ParkingAdvertPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ParkingAdvertPresenter instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // The ParkingService goes into a field named service, not parkingService as in the other
    // presenters.
    instance.service = serviceProvider.get();
  }
}
