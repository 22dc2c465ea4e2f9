/*
 * Fills the lifecycleProvider, context and payService fields of an existing ChoicePayPresenter
 * from three Providers. The injector holds only the providers, so one instance can inject many
 * presenters, and each injectMembers call reads every provider anew.
 */
package com.renmevik.pay.present;

import android.content.Context;

import com.renmevik.pay.service.PayService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChoicePayPresenter_MembersInjector implements MembersInjector<ChoicePayPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PayService> payServiceProvider;

  public ChoicePayPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PayService> payServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.payServiceProvider = payServiceProvider;
  }

  public static MembersInjector<ChoicePayPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PayService> payServiceProvider) {
    return new ChoicePayPresenter_MembersInjector(lifecycleProvider, contextProvider, payServiceProvider);
  }

  @Override
  public void injectMembers(ChoicePayPresenter instance) {
    // Fails fast with a clear message on a null target, instead of a bare NullPointerException at
    // the first assignment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are assigned in this fixed order. If a provider throws, the fields before it are
    // already set and the rest keep their previous values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.payService = payServiceProvider.get();
  }
}
