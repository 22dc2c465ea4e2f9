/*
 * Produces InvoiceCommitAdapter objects. get() asks the context provider for a Context, passes it
 * to the adapter's constructor, then runs the members injector over the new adapter and returns
 * it. Constructor arguments are therefore resolved before any field injection takes place.
 */
package com.renmevik.invoice.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceCommitAdapter_Factory implements Factory<InvoiceCommitAdapter> {
  private final MembersInjector<InvoiceCommitAdapter> invoiceCommitAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public InvoiceCommitAdapter_Factory(
      MembersInjector<InvoiceCommitAdapter> invoiceCommitAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.invoiceCommitAdapterMembersInjector = invoiceCommitAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceCommitAdapter get() {
    // The Context is fetched on each call, so every adapter is built with whatever the provider
    // supplies at that moment, and its fields are injected only after the constructor returns.
    return MembersInjectors.injectMembers(invoiceCommitAdapterMembersInjector, new InvoiceCommitAdapter(contextProvider.get()));
  }

  public static Factory<InvoiceCommitAdapter> create(
      MembersInjector<InvoiceCommitAdapter> invoiceCommitAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new InvoiceCommitAdapter_Factory(invoiceCommitAdapterMembersInjector, contextProvider);
  }
}
