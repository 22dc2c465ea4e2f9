/*
 * Injects a lifecycle provider, an Android Context and an InvoiceService into an
 * InvoiceTitleListPresenter, taking each from a provider stored at construction. Its factory
 * invokes injectMembers straight after creating the presenter, so these fields are set before any
 * other code holds it. Every injection calls each provider anew.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceTitleListPresenter_MembersInjector
        implements MembersInjector<InvoiceTitleListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Source for the presenter's paymentService field.
   */
  private final Provider<InvoiceService> paymentServiceProvider;
  public InvoiceTitleListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }
  public static MembersInjector<InvoiceTitleListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    return new InvoiceTitleListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, paymentServiceProvider);
  }
  @Override
  public void injectMembers(InvoiceTitleListPresenter instance) {
    // The null check precedes all provider calls, so a null target fails without side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set one after another. If the context or service provider throws,
    // lifecycleProvider has already been overwritten.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
