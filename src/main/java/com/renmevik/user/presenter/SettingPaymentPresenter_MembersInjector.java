/*
 * Sets lifecycleProvider, context and userService on an existing SettingPaymentPresenter, taking
 * each value from a provider stored when the injector was built. Nothing is fetched at
 * construction; every injectMembers call queries all three providers afresh.
 */
package com.renmevik.user.presenter;

import android.content.Context;

import com.renmevik.user.service.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPaymentPresenter_MembersInjector implements MembersInjector<SettingPaymentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public SettingPaymentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SettingPaymentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new SettingPaymentPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SettingPaymentPresenter instance) {
    // A null target is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs lifecycle, then context, then userService. A provider that throws leaves the
    // earlier fields set and the later ones unchanged.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
