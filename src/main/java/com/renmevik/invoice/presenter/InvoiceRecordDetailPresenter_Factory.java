/*
 * Yields InvoiceRecordDetailPresenter instances by constructing one with no arguments and then
 * passing it to the stored members injector. A new, fully injected presenter comes back from every
 * get.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceRecordDetailPresenter_Factory
        implements Factory<InvoiceRecordDetailPresenter> {
  private final MembersInjector<InvoiceRecordDetailPresenter>
      invoiceRecordDetailPresenterMembersInjector;
  public InvoiceRecordDetailPresenter_Factory(
      MembersInjector<InvoiceRecordDetailPresenter> invoiceRecordDetailPresenterMembersInjector) {
    this.invoiceRecordDetailPresenterMembersInjector =
        invoiceRecordDetailPresenterMembersInjector;
  }
  @Override
  public InvoiceRecordDetailPresenter get() {
    // injectMembers fills the fields and returns the identical instance. Any provider exception
    // inside the injector leaves get unfinished.
    return MembersInjectors.injectMembers(
        invoiceRecordDetailPresenterMembersInjector, new InvoiceRecordDetailPresenter());
  }
  public static Factory<InvoiceRecordDetailPresenter> create(
      MembersInjector<InvoiceRecordDetailPresenter> invoiceRecordDetailPresenterMembersInjector) {
    return new InvoiceRecordDetailPresenter_Factory(invoiceRecordDetailPresenterMembersInjector);
  }
}
