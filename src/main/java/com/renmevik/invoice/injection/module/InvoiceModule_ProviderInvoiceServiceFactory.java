/*
 * Supplies InvoiceService instances by asking the module's providerInvoiceService method to turn
 * an InvoiceServiceImpl into the service interface. Each get call takes a fresh value from the
 * implementation provider.
 */
package com.renmevik.invoice.injection.module;

import com.renmevik.invoice.service.InvoiceService;
import com.renmevik.invoice.service.impl.InvoiceServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceModule_ProviderInvoiceServiceFactory
        implements Factory<InvoiceService> {
  private final InvoiceModule module;
  private final Provider<InvoiceServiceImpl> serviceProvider;
  public InvoiceModule_ProviderInvoiceServiceFactory(
      InvoiceModule module, Provider<InvoiceServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }
  @Override
  public InvoiceService get() {
    // The module method's result must be non-null, because the binding is not marked nullable; a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerInvoiceService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Equivalent to the constructor. Neither argument is checked here, so a null module or provider
   * fails only on the first get.
   */
  public static Factory<InvoiceService> create(
      InvoiceModule module, Provider<InvoiceServiceImpl> serviceProvider) {
    return new InvoiceModule_ProviderInvoiceServiceFactory(module, serviceProvider);
  }
}
