/*
 * Injects an AddDepositPresenter's fields from three providers: the lifecycle provider, an Android
 * Context and the PaymentService. The matching factory invokes injectMembers on each new
 * presenter; create simply wraps the three providers in a new injector.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDepositPresenter_MembersInjector implements MembersInjector<AddDepositPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public AddDepositPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PaymentService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<AddDepositPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new AddDepositPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(AddDepositPresenter instance) {
    // A null target is refused up front, so no provider is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried once each per call, in this order; the service lands in the
    // paymentService field, not in a field named service.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
