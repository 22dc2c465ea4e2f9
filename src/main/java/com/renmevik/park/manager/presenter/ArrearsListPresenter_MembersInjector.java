/*
 * Fills the injectable fields of an existing ArrearsListPresenter from three providers held since
 * construction. ArrearsListPresenter_Factory calls injectMembers right after building a presenter,
 * so the fields are set before the presenter is used.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrearsListPresenter_MembersInjector
    implements MembersInjector<ArrearsListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkManagerService> parkManagerServiceProvider;

  public ArrearsListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkManagerServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkManagerServiceProvider = parkManagerServiceProvider;
  }

  public static MembersInjector<ArrearsListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> parkManagerServiceProvider) {
    return new ArrearsListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, parkManagerServiceProvider);
  }

  @Override
  public void injectMembers(ArrearsListPresenter instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, in this order: lifecycle, context, then
    // the park manager service; the values are assigned straight to the presenter's fields.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkManagerService = parkManagerServiceProvider.get();
  }
}
