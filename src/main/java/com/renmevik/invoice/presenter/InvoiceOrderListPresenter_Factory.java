/*
 * Creates InvoiceOrderListPresenter instances: call the no-argument constructor, then run the
 * stored members injector on the object. Each get produces a separate presenter with its fields
 * filled before it is returned.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceOrderListPresenter_Factory
        implements Factory<InvoiceOrderListPresenter> {
  private final MembersInjector<InvoiceOrderListPresenter> invoiceOrderListPresenterMembersInjector;
  public InvoiceOrderListPresenter_Factory(
      MembersInjector<InvoiceOrderListPresenter> invoiceOrderListPresenterMembersInjector) {
    this.invoiceOrderListPresenterMembersInjector = invoiceOrderListPresenterMembersInjector;
  }
  @Override
  public InvoiceOrderListPresenter get() {
    // The same object passed in is returned after injection. Failures from the injector's
    // providers propagate out of get.
    return MembersInjectors.injectMembers(
        invoiceOrderListPresenterMembersInjector, new InvoiceOrderListPresenter());
  }
  public static Factory<InvoiceOrderListPresenter> create(
      MembersInjector<InvoiceOrderListPresenter> invoiceOrderListPresenterMembersInjector) {
    return new InvoiceOrderListPresenter_Factory(invoiceOrderListPresenterMembersInjector);
  }
}
