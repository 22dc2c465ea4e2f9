/*
 * Fills the lifecycleProvider, context and service fields of an existing ChangePhonePresenter from
 * three providers captured at construction. injectMembers calls each provider's get() once per
 * injection, so whether the presenter shares those objects with others depends on the providers'
 * own scoping.
 */
package com.renmevik.user.presenter;

import android.content.Context;

import com.renmevik.user.service.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhonePresenter_MembersInjector implements MembersInjector<ChangePhonePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> serviceProvider;

  public ChangePhonePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ChangePhonePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> serviceProvider) {
    return new ChangePhonePresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ChangePhonePresenter instance) {
    // The null check comes before any provider call, so a null target fails without creating any
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so the fields stay unset until this method returns. Presenter
    // code that reads them must run afterwards.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
