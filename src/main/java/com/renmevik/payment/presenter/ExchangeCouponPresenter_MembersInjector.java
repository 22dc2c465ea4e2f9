package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCouponPresenter_MembersInjector implements MembersInjector<ExchangeCouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public ExchangeCouponPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<ExchangeCouponPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new ExchangeCouponPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(ExchangeCouponPresenter instance) {
    // A null target fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so injecting the same presenter again reassigns the
    // fields with whatever the providers return then; these direct writes need the fields to be
    // non-private.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
