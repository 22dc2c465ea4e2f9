/*
 * Populates the lifecycle provider, Android Context and service fields of an
 * InvoiceOrderListPresenter from three providers held since construction. The factory calls
 * injectMembers directly after creating the presenter, so its fields are set before any caller
 * sees it. Each injection queries every provider afresh.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceOrderListPresenter_MembersInjector
        implements MembersInjector<InvoiceOrderListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the presenter's field named service, unlike the paymentService field used by the
   * other presenters here.
   */
  private final Provider<InvoiceService> serviceProvider;
  public InvoiceOrderListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }
  public static MembersInjector<InvoiceOrderListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> serviceProvider) {
    return new InvoiceOrderListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }
  @Override
  public void injectMembers(InvoiceOrderListPresenter instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in this order. If a later provider throws, the earlier fields keep their
    // new values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
