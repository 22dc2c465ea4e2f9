/*
 * Injects a lifecycle provider, an Android Context and an InvoiceService into an
 * InvoiceCommitPresenter, taking each value from a provider captured at construction. The factory
 * invokes injectMembers immediately after creating the presenter, so the fields are ready before
 * the presenter is handed out. Providers are queried anew on every injection.
 */
package com.renmevik.invoice.presenter;

import android.content.Context;

import com.renmevik.invoice.service.InvoiceService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceCommitPresenter_MembersInjector
        implements MembersInjector<InvoiceCommitPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Feeds the presenter's paymentService field.
   */
  private final Provider<InvoiceService> paymentServiceProvider;
  public InvoiceCommitPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }
  public static MembersInjector<InvoiceCommitPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InvoiceService> paymentServiceProvider) {
    return new InvoiceCommitPresenter_MembersInjector(
        lifecycleProvider, contextProvider, paymentServiceProvider);
  }
  @Override
  public void injectMembers(InvoiceCommitPresenter instance) {
    // Null targets fail fast with a NullPointerException, and no provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment order matters on failure: if the context or service provider throws,
    // lifecycleProvider has already been replaced.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }
}
