/*
 * Produces InvoiceListPresenter objects by constructing one and passing it through the stored
 * members injector. Every call to get yields a new presenter with its fields populated.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceListPresenter_Factory
        implements Factory<InvoiceListPresenter> {
  private final MembersInjector<InvoiceListPresenter> invoiceListPresenterMembersInjector;
  public InvoiceListPresenter_Factory(
      MembersInjector<InvoiceListPresenter> invoiceListPresenterMembersInjector) {
    this.invoiceListPresenterMembersInjector = invoiceListPresenterMembersInjector;
  }
  @Override
  public InvoiceListPresenter get() {
    // The injector returns the instance it was given. Exceptions from its providers surface here.
    return MembersInjectors.injectMembers(
        invoiceListPresenterMembersInjector, new InvoiceListPresenter());
  }
  public static Factory<InvoiceListPresenter> create(
      MembersInjector<InvoiceListPresenter> invoiceListPresenterMembersInjector) {
    return new InvoiceListPresenter_Factory(invoiceListPresenterMembersInjector);
  }
}
