/*
 * Supplies PayService by asking a Provider for a PayServiceImpl and passing it to the module's
 * providerPayService method, rejecting a null result.
 */
package com.renmevik.pay.injection.module;

import com.renmevik.pay.service.PayService;
import com.renmevik.pay.service.impl.PayServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProviderPayServiceFactory implements Factory<PayService> {
  private final PayModule module;

  private final Provider<PayServiceImpl> payServiceProvider;

  public PayModule_ProviderPayServiceFactory(PayModule module,
      Provider<PayServiceImpl> payServiceProvider) {
    this.module = module;
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PayService get() {
    // Each get call asks payServiceProvider again. Preconditions.checkNotNull throws
    // NullPointerException with the given message if providerPayService returns null.
    return Preconditions.checkNotNull(
        module.providerPayService(payServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayService> create(PayModule module,
      Provider<PayServiceImpl> payServiceProvider) {
    return new PayModule_ProviderPayServiceFactory(module, payServiceProvider);
  }
}
