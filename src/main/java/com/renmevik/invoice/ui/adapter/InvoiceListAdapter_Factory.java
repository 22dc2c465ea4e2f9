/*
 * Creates InvoiceListAdapter objects in two steps: the adapter is constructed with a Context taken
 * from the context provider, then the stored members injector fills its injected fields. create()
 * and the constructor only store the injector and the provider; no work happens until get().
 */
package com.renmevik.invoice.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceListAdapter_Factory implements Factory<InvoiceListAdapter> {
  private final MembersInjector<InvoiceListAdapter> invoiceListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public InvoiceListAdapter_Factory(
      MembersInjector<InvoiceListAdapter> invoiceListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.invoiceListAdapterMembersInjector = invoiceListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceListAdapter get() {
    // Each get() builds a separate adapter, so adapters are never shared between callers through
    // this factory.
    return MembersInjectors.injectMembers(invoiceListAdapterMembersInjector, new InvoiceListAdapter(contextProvider.get()));
  }

  public static Factory<InvoiceListAdapter> create(
      MembersInjector<InvoiceListAdapter> invoiceListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new InvoiceListAdapter_Factory(invoiceListAdapterMembersInjector, contextProvider);
  }
}
