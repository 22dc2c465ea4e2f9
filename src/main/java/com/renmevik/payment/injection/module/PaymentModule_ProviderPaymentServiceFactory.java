/*
 * Supplies PaymentService instances for Dagger by taking a PaymentServiceImpl from the injected
 * provider and passing it to PaymentModule.providerPaymentService. Each get call asks the provider
 * afresh and rejects a null result with the message shown, so the module method must not return
 * null.
 */
package com.renmevik.payment.injection.module;

import com.renmevik.payment.service.PaymentService;
import com.renmevik.payment.service.impl.PaymentServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProviderPaymentServiceFactory implements Factory<PaymentService> {
  private final PaymentModule module;

  private final Provider<PaymentServiceImpl> paymentServiceProvider;

  public PaymentModule_ProviderPaymentServiceFactory(PaymentModule module,
      Provider<PaymentServiceImpl> paymentServiceProvider) {
    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentService get() {
    // The provider's get runs first, then the module method; a null return makes checkNotNull
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.providerPaymentService(paymentServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentService> create(PaymentModule module,
      Provider<PaymentServiceImpl> paymentServiceProvider) {
    return new PaymentModule_ProviderPaymentServiceFactory(module, paymentServiceProvider);
  }
}
