/*
 * Injects a lifecycle provider, a Context and a PaymentService into an InvoiceTitleListPresenter
 * after construction. The injector holds only the three providers. Each injectMembers call
 * resolves all of them and writes the results onto the given presenter, so the same injector can
 * be reused for many presenters.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceTitleListPresenter_MembersInjector implements MembersInjector<InvoiceTitleListPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PaymentService> paymentServiceProvider;

    /**
     * The providers are stored untouched and are not resolved until injection.
     */
    public InvoiceTitleListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<PaymentService> paymentServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static MembersInjector<InvoiceTitleListPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<PaymentService> paymentServiceProvider) {
        return new InvoiceTitleListPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(InvoiceTitleListPresenter instance) {
        // Throwing here keeps a null presenter from reaching the providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The order is lifecycle, context, service. If one get() throws, the fields set before it
        // keep their new values and the rest keep their old ones.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.paymentService = paymentServiceProvider.get();
    }
}
