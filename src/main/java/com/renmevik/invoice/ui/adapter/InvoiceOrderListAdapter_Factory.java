/*
 * Supplies InvoiceOrderListAdapter objects by combining constructor injection and field injection.
 * get() first obtains a Context from its provider and passes it to the adapter's constructor, then
 * hands the finished object to the members injector, which sets any injected fields before the
 * adapter is returned.
 */
package com.renmevik.invoice.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceOrderListAdapter_Factory implements Factory<InvoiceOrderListAdapter> {
  private final MembersInjector<InvoiceOrderListAdapter> invoiceOrderListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public InvoiceOrderListAdapter_Factory(
      MembersInjector<InvoiceOrderListAdapter> invoiceOrderListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.invoiceOrderListAdapterMembersInjector = invoiceOrderListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceOrderListAdapter get() {
    // The order matters: the members injector receives an object that is already constructed, and
    // every call produces a new adapter with a Context fetched for that call.
    return MembersInjectors.injectMembers(invoiceOrderListAdapterMembersInjector, new InvoiceOrderListAdapter(contextProvider.get()));
  }

  public static Factory<InvoiceOrderListAdapter> create(
      MembersInjector<InvoiceOrderListAdapter> invoiceOrderListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new InvoiceOrderListAdapter_Factory(invoiceOrderListAdapterMembersInjector, contextProvider);
  }
}
