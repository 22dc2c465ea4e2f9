/*
 * Sets the lifecycleProvider and context fields of an existing ParkingSpaceOrderPresenter. Unlike
 * the detail and list presenter injectors, it has no service provider and never assigns a service
 * field.
 */
package com.renmevik.shimin.space.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceOrderPresenter_MembersInjector implements MembersInjector<ParkingSpaceOrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public ParkingSpaceOrderPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ParkingSpaceOrderPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
    return new ParkingSpaceOrderPresenter_MembersInjector(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceOrderPresenter instance) {
    // Rejects a null target before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, lifecycle first, then context.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
  }
}
