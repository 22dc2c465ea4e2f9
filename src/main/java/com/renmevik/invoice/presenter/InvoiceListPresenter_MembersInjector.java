/*
 * Assigns an InvoiceListPresenter its lifecycle provider, Android Context and InvoiceService, each
 * obtained from a provider kept since construction. Its factory runs injectMembers as soon as it
 * builds the presenter, so these fields are populated before use. Every injection calls each
 * provider once more.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListPresenter_MembersInjector
        implements MembersInjector<InvoiceListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Provides the value for the presenter's paymentService field.
   */
  private final Provider<InvoiceService> paymentServiceProvider;
  public InvoiceListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }
  public static MembersInjector<InvoiceListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    return new InvoiceListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, paymentServiceProvider);
  }
  @Override
  public void injectMembers(InvoiceListPresenter instance) {
    // The null check comes first, so a null instance never triggers provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are consulted in field order. A throw from a later one leaves the earlier
    // fields already updated.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
