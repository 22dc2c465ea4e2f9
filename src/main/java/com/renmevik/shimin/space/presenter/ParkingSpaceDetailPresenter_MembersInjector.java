/*
 * Fills the lifecycleProvider, context and service fields of an existing
 * ParkingSpaceDetailPresenter from three providers. The providers are stored at construction and
 * only queried inside injectMembers, so each injection pulls whatever those providers return at
 * that moment.
 */
package com.renmevik.shimin.space.presenter;

import android.content.Context;

import com.renmevik.shimin.space.service.ParkingSpaceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceDetailPresenter_MembersInjector implements MembersInjector<ParkingSpaceDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingSpaceService> serviceProvider;

  public ParkingSpaceDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ParkingSpaceService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ParkingSpaceDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ParkingSpaceService> serviceProvider) {
    return new ParkingSpaceDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceDetailPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get call per provider, in this order. If a later provider throws, fields assigned before
    // it keep their new values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
