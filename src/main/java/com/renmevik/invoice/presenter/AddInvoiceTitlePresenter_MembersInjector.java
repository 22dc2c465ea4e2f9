/*
 * Fills the lifecycle provider, Android Context and invoice service fields of an
 * AddInvoiceTitlePresenter from providers held since construction. The matching factory calls
 * injectMembers right after constructing the presenter, so these fields are set before any other
 * code receives it. Each injection asks every provider again.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInvoiceTitlePresenter_MembersInjector
        implements MembersInjector<AddInvoiceTitlePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the presenter's paymentService field.
   */
  private final Provider<InvoiceService> paymentServiceProvider;
  public AddInvoiceTitlePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }
  public static MembersInjector<AddInvoiceTitlePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    return new AddInvoiceTitlePresenter_MembersInjector(
        lifecycleProvider, contextProvider, paymentServiceProvider);
  }
  @Override
  public void injectMembers(AddInvoiceTitlePresenter instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a later provider throws, the fields already assigned
    // keep their new values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
