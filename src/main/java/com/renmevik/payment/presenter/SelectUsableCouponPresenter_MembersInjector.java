package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUsableCouponPresenter_MembersInjector implements MembersInjector<SelectUsableCouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentserviceProvider;

  public SelectUsableCouponPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentserviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentserviceProvider = paymentserviceProvider;
  }

  public static MembersInjector<SelectUsableCouponPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> paymentserviceProvider) {
    return new SelectUsableCouponPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentserviceProvider);
  }

  @Override
  public void injectMembers(SelectUsableCouponPresenter instance) {
    // Rejects a null presenter with a NullPointerException before reading any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // The target field is spelled paymentservice here, all lower case, unlike the paymentService
    // field of the other presenters shown; the presenter must keep that exact name for this write
    // to compile.
    instance.paymentservice = paymentserviceProvider.get();
  }
}
