/*
 * Produces InvoiceRecordDetailAdapter objects. create() or the constructor stores a members
 * injector and a Context provider; each get() takes a Context from the provider, uses it to
 * construct a new adapter, and passes that adapter through the injector so its injected fields are
 * set before it is returned.
 */
package com.renmevik.invoice.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceRecordDetailAdapter_Factory implements Factory<InvoiceRecordDetailAdapter> {
  private final MembersInjector<InvoiceRecordDetailAdapter> invoiceRecordDetailAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public InvoiceRecordDetailAdapter_Factory(
      MembersInjector<InvoiceRecordDetailAdapter> invoiceRecordDetailAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.invoiceRecordDetailAdapterMembersInjector = invoiceRecordDetailAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceRecordDetailAdapter get() {
    // Because the Context is obtained inside get(), each adapter receives the provider's current
    // value, and separate calls return separate adapters that each have their own injected fields.
    return MembersInjectors.injectMembers(invoiceRecordDetailAdapterMembersInjector, new InvoiceRecordDetailAdapter(contextProvider.get()));
  }

  public static Factory<InvoiceRecordDetailAdapter> create(
      MembersInjector<InvoiceRecordDetailAdapter> invoiceRecordDetailAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new InvoiceRecordDetailAdapter_Factory(invoiceRecordDetailAdapterMembersInjector, contextProvider);
  }
}
