/*
 * Fills the injected fields of an existing AddBankPresenter from three providers: a lifecycle
 * provider, an Android Context and a PaymentService. The factory calls injectMembers right after
 * constructing the presenter; create is the static entry point that wires the providers in.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankPresenter_MembersInjector implements MembersInjector<AddBankPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> serviceProvider;

  public AddBankPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PaymentService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AddBankPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PaymentService> serviceProvider) {
    return new AddBankPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(AddBankPresenter instance) {
    // Rejects null explicitly with a clear message rather than failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives a fresh provider get call on every injection, in the order lifecycle,
    // context, service. Whether values are shared between presenters depends on how the providers
    // are scoped.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
