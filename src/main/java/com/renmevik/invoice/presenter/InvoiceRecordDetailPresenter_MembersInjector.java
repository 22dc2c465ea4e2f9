/*
 * Sets the lifecycle provider, Android Context and InvoiceService fields on an
 * InvoiceRecordDetailPresenter, pulling each from a provider captured at construction. The
 * matching factory runs injectMembers immediately after constructing the presenter, so these
 * dependencies exist before the presenter is used elsewhere. On each injection, every provider is
 * called again.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordDetailPresenter_MembersInjector
        implements MembersInjector<InvoiceRecordDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Backs the presenter's paymentService field.
   */
  private final Provider<InvoiceService> paymentServiceProvider;
  public InvoiceRecordDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }
  public static MembersInjector<InvoiceRecordDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    return new InvoiceRecordDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, paymentServiceProvider);
  }
  @Override
  public void injectMembers(InvoiceRecordDetailPresenter instance) {
    // The null guard runs before any provider, so a missing target costs no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in sequence. A failure in the context or service provider leaves
    // lifecycleProvider already reassigned.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
