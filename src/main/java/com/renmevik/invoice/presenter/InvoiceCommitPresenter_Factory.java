/*
 * Builds InvoiceCommitPresenter instances by calling the no-argument constructor and then running
 * the stored members injector on the result. Each get returns a distinct, fully injected
 * presenter.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceCommitPresenter_Factory
        implements Factory<InvoiceCommitPresenter> {
  private final MembersInjector<InvoiceCommitPresenter> invoiceCommitPresenterMembersInjector;
  public InvoiceCommitPresenter_Factory(
      MembersInjector<InvoiceCommitPresenter> invoiceCommitPresenterMembersInjector) {
    this.invoiceCommitPresenterMembersInjector = invoiceCommitPresenterMembersInjector;
  }
  @Override
  public InvoiceCommitPresenter get() {
    // The injector fills the fields, and the same object comes back. Any provider failure inside
    // the injector escapes from get.
    return MembersInjectors.injectMembers(
        invoiceCommitPresenterMembersInjector, new InvoiceCommitPresenter());
  }
  public static Factory<InvoiceCommitPresenter> create(
      MembersInjector<InvoiceCommitPresenter> invoiceCommitPresenterMembersInjector) {
    return new InvoiceCommitPresenter_Factory(invoiceCommitPresenterMembersInjector);
  }
}
