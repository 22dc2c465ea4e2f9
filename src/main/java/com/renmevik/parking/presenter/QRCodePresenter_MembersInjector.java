/*
 * Injects a lifecycle provider, Context and ParkManagerService into a QRCodePresenter. Unlike the
 * other presenters here, it receives no ParkingService. Each injectMembers call reads each of the
 * three stored providers once.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodePresenter_MembersInjector implements MembersInjector<QRCodePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkManagerService> parkManagerServiceProvider;

  public QRCodePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkManagerService> parkManagerServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkManagerServiceProvider = parkManagerServiceProvider;
  }

  public static MembersInjector<QRCodePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkManagerService> parkManagerServiceProvider) {
    return new QRCodePresenter_MembersInjector(lifecycleProvider, contextProvider, parkManagerServiceProvider);
  }

  @Override
  public void injectMembers(QRCodePresenter instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // The field is named parkManagerService, so it is a different field from HomePresenter's
    // parkingManager even though the type is the same.
    instance.parkManagerService = parkManagerServiceProvider.get();
  }
}
