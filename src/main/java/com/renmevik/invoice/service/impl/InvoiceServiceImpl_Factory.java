/*
 * Builds InvoiceServiceImpl objects: get() calls the no-argument constructor, then passes the new
 * object to the stored members injector so that its injected fields are filled before the caller
 * receives it.
 */
package com.renmevik.invoice.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceServiceImpl_Factory implements Factory<InvoiceServiceImpl> {
  private final MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector;

  public InvoiceServiceImpl_Factory(MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector) {
    this.invoiceServiceImplMembersInjector = invoiceServiceImplMembersInjector;
  }

  @Override
  public InvoiceServiceImpl get() {
    // A new object is constructed on every call, so each get() returns a separate, fully injected
    // instance and never a shared one.
    return MembersInjectors.injectMembers(invoiceServiceImplMembersInjector, new InvoiceServiceImpl());
  }

  public static Factory<InvoiceServiceImpl> create(
      MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector) {
    return new InvoiceServiceImpl_Factory(invoiceServiceImplMembersInjector);
  }
}
