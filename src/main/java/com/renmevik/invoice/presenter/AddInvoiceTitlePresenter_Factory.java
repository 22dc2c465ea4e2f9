/*
 * Builds AddInvoiceTitlePresenter instances in two steps: construct it with the no-argument
 * constructor, then pass it to the stored members injector. Every get returns a new presenter
 * whose fields are already filled.
 */
package com.renmevik.invoice.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddInvoiceTitlePresenter_Factory
        implements Factory<AddInvoiceTitlePresenter> {
  private final MembersInjector<AddInvoiceTitlePresenter> addInvoiceTitlePresenterMembersInjector;
  public AddInvoiceTitlePresenter_Factory(
      MembersInjector<AddInvoiceTitlePresenter> addInvoiceTitlePresenterMembersInjector) {
    this.addInvoiceTitlePresenterMembersInjector = addInvoiceTitlePresenterMembersInjector;
  }
  @Override
  public AddInvoiceTitlePresenter get() {
    // injectMembers runs the injector on the new object and returns that same instance. An
    // exception from any provider inside the injector propagates out of get.
    return MembersInjectors.injectMembers(
        addInvoiceTitlePresenterMembersInjector, new AddInvoiceTitlePresenter());
  }
  public static Factory<AddInvoiceTitlePresenter> create(
      MembersInjector<AddInvoiceTitlePresenter> addInvoiceTitlePresenterMembersInjector) {
    return new AddInvoiceTitlePresenter_Factory(addInvoiceTitlePresenterMembersInjector);
  }
}
