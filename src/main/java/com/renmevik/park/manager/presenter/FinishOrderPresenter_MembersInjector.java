/*
 * Assigns the three injectable fields of an existing FinishOrderPresenter from providers stored at
 * construction; FinishOrderPresenter_Factory applies it to each presenter it creates before
 * handing the presenter out.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishOrderPresenter_MembersInjector
    implements MembersInjector<FinishOrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Provides the ParkManagerService that ends up in the presenter's field named service.
   */
  private final Provider<ParkManagerService> serviceProvider;

  public FinishOrderPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FinishOrderPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> serviceProvider) {
    return new FinishOrderPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FinishOrderPresenter instance) {
    // A null presenter is refused with NullPointerException, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched from each provider on every injection and written in the order lifecycle,
    // context, service.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
