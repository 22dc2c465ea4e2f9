/*
 * Constructs InvoiceRecordPresenter objects and runs the stored members injector on each before
 * returning it. Every get gives a new presenter with its injected fields set.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceRecordPresenter_Factory
        implements Factory<InvoiceRecordPresenter> {
  private final MembersInjector<InvoiceRecordPresenter> invoiceRecordPresenterMembersInjector;
  public InvoiceRecordPresenter_Factory(
      MembersInjector<InvoiceRecordPresenter> invoiceRecordPresenterMembersInjector) {
    this.invoiceRecordPresenterMembersInjector = invoiceRecordPresenterMembersInjector;
  }
  @Override
  public InvoiceRecordPresenter get() {
    // The injector returns the instance it received. A provider failure during injection escapes
    // from get.
    return MembersInjectors.injectMembers(
        invoiceRecordPresenterMembersInjector, new InvoiceRecordPresenter());
  }
  public static Factory<InvoiceRecordPresenter> create(
      MembersInjector<InvoiceRecordPresenter> invoiceRecordPresenterMembersInjector) {
    return new InvoiceRecordPresenter_Factory(invoiceRecordPresenterMembersInjector);
  }
}
