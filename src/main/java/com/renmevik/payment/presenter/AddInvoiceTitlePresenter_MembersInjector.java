/*
 * Fills the injectable fields of an AddInvoiceTitlePresenter that was created elsewhere, taking
 * one value from each of three providers held since construction. Callers get an injector from
 * create() or the constructor, then call injectMembers once the presenter exists. Nothing is
 * constructed here.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInvoiceTitlePresenter_MembersInjector implements MembersInjector<AddInvoiceTitlePresenter> {
    /**
     * The providers are stored, not resolved, so every injectMembers call asks them again.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PaymentService> paymentServiceProvider;

    public AddInvoiceTitlePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                    Provider<Context> contextProvider,
                                                    Provider<PaymentService> paymentServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static MembersInjector<AddInvoiceTitlePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                                   Provider<Context> contextProvider,
                                                                   Provider<PaymentService> paymentServiceProvider) {
        return new AddInvoiceTitlePresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(AddInvoiceTitlePresenter instance) {
        // Rejecting null up front means no provider is queried when there is nothing to fill.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The fields are written directly, so the presenter must keep them non-private and visible
        // within this package. If a later get() throws, the fields set before it stay set.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.paymentService = paymentServiceProvider.get();
    }
}
