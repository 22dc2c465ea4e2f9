/*
 * Fills an InvoiceRecordPresenter's lifecycle provider, Android Context and InvoiceService fields
 * from providers kept since construction. The factory calls injectMembers right after building the
 * presenter, so the fields are in place before it is handed out. Each injection asks all three
 * providers again.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordPresenter_MembersInjector
        implements MembersInjector<InvoiceRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the presenter's field spelled paymentservice, in lower case, unlike the
   * paymentService fields of the other presenters.
   */
  private final Provider<InvoiceService> paymentserviceProvider;
  public InvoiceRecordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentserviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentserviceProvider = paymentserviceProvider;
  }
  public static MembersInjector<InvoiceRecordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentserviceProvider) {
    return new InvoiceRecordPresenter_MembersInjector(
        lifecycleProvider, contextProvider, paymentserviceProvider);
  }
  @Override
  public void injectMembers(InvoiceRecordPresenter instance) {
    // A null instance throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order of assignment: if a later provider throws, the fields set before it stay changed.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentservice = paymentserviceProvider.get();
  }
}
