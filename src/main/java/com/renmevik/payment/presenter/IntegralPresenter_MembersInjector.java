package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralPresenter_MembersInjector implements MembersInjector<IntegralPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public IntegralPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<IntegralPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new IntegralPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(IntegralPresenter instance) {
    // Passing null throws NullPointerException immediately, leaving every provider unread.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, lifecycle provider, context, then payment service; a
    // provider that throws leaves the later fields unset.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
