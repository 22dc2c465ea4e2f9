/*
 * Produces InvoiceTitleListPresenter instances by calling the no-argument constructor and passing
 * the result through the stored members injector. Each get returns a separate presenter whose
 * fields are already filled.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceTitleListPresenter_Factory
        implements Factory<InvoiceTitleListPresenter> {
  private final MembersInjector<InvoiceTitleListPresenter>
      invoiceTitleListPresenterMembersInjector;
  public InvoiceTitleListPresenter_Factory(
      MembersInjector<InvoiceTitleListPresenter> invoiceTitleListPresenterMembersInjector) {
    this.invoiceTitleListPresenterMembersInjector = invoiceTitleListPresenterMembersInjector;
  }
  @Override
  public InvoiceTitleListPresenter get() {
    // After injection, the same instance is returned. Exceptions thrown by the injector's
    // providers propagate from get.
    return MembersInjectors.injectMembers(
        invoiceTitleListPresenterMembersInjector, new InvoiceTitleListPresenter());
  }
  public static Factory<InvoiceTitleListPresenter> create(
      MembersInjector<InvoiceTitleListPresenter> invoiceTitleListPresenterMembersInjector) {
    return new InvoiceTitleListPresenter_Factory(invoiceTitleListPresenterMembersInjector);
  }
}
