/*
 * Fills the three injected fields of a UserPresenter from Dagger providers: a lifecycle provider,
 * an Android Context and the ParkingService. The providers are stored once, either by the
 * constructor or by the static create method. Each injectMembers call asks every provider for a
 * fresh value, so whether presenters share these objects depends on how the providers are scoped.
 */
package com.renmevik.parking.presenter;

import android.content.Context;

import com.renmevik.parking.service.ParkingService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingService> parkServiceProvider;

  public UserPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ParkingService> parkServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.parkServiceProvider = parkServiceProvider;
  }

  public static MembersInjector<UserPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ParkingService> parkServiceProvider) {
      return new UserPresenter_MembersInjector(lifecycleProvider, contextProvider, parkServiceProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // A null target is rejected before any provider is queried, so no provider work runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so in UserPresenter they must stay non-private for this
    // class, which sits in the same package, to compile.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.parkService = parkServiceProvider.get();
  }
}
