/*
 * Sets a ConsumptionRecordPresenter's injected fields from three providers: the lifecycle
 * provider, an Android Context and the PaymentService. Its factory calls injectMembers on each
 * presenter right after creating it. create builds the injector from the providers and keeps them
 * for later calls; no provider is asked for a value until injectMembers runs.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionRecordPresenter_MembersInjector implements MembersInjector<ConsumptionRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public ConsumptionRecordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<ConsumptionRecordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new ConsumptionRecordPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(ConsumptionRecordPresenter instance) {
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection performs one get call per provider in order; the service is stored in
    // paymentService.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
