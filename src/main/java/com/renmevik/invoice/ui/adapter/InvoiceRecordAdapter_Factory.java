/*
 * Builds InvoiceRecordAdapter objects: get() requests a Context, constructs the adapter with it,
 * and then lets the stored members injector complete the object's injected fields. The injector
 * and the context provider are fixed when the factory is created and reused for every call.
 */
package com.renmevik.invoice.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceRecordAdapter_Factory implements Factory<InvoiceRecordAdapter> {
  private final MembersInjector<InvoiceRecordAdapter> invoiceRecordAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public InvoiceRecordAdapter_Factory(
      MembersInjector<InvoiceRecordAdapter> invoiceRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.invoiceRecordAdapterMembersInjector = invoiceRecordAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceRecordAdapter get() {
    // A new adapter is created on each call, and field injection runs only after the constructor
    // has finished with the supplied Context.
    return MembersInjectors.injectMembers(invoiceRecordAdapterMembersInjector, new InvoiceRecordAdapter(contextProvider.get()));
  }

  public static Factory<InvoiceRecordAdapter> create(
      MembersInjector<InvoiceRecordAdapter> invoiceRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new InvoiceRecordAdapter_Factory(invoiceRecordAdapterMembersInjector, contextProvider);
  }
}
