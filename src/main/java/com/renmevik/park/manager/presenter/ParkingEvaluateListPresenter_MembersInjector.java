/*
 * Sets the three injectable fields of an existing ParkingEvaluateListPresenter from providers kept
 * since construction; ParkingEvaluateListPresenter_Factory applies it to every presenter it
 * creates before returning it.
 */
package com.renmevik.park.manager.presenter;

import android.content.Context;

import com.renmevik.park.manager.service.ParkManagerService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingEvaluateListPresenter_MembersInjector
    implements MembersInjector<ParkingEvaluateListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ParkManagerService written to the presenter's field named service.
   */
  private final Provider<ParkManagerService> serviceProvider;

  public ParkingEvaluateListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ParkingEvaluateListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ParkManagerService> serviceProvider) {
    return new ParkingEvaluateListPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ParkingEvaluateListPresenter instance) {
    // A null presenter causes NullPointerException before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection reads every provider once and assigns the result directly, with no null check
    // on those values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
