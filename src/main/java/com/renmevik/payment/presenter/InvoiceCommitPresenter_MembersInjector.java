/*
 * Performs field injection for an existing InvoiceCommitPresenter. injectMembers reads a lifecycle
 * provider, a Context and a PaymentService from the three stored providers and writes them into
 * the presenter. The injector holds no other state, so one instance can serve any number of
 * presenters.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceCommitPresenter_MembersInjector implements MembersInjector<InvoiceCommitPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PaymentService> paymentServiceProvider;

    /**
     * The arguments are kept as they are. A null provider is only noticed when injectMembers calls
     * get() on it and a NullPointerException follows.
     */
    public InvoiceCommitPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<PaymentService> paymentServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static MembersInjector<InvoiceCommitPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                                 Provider<Context> contextProvider,
                                                                 Provider<PaymentService> paymentServiceProvider) {
        return new InvoiceCommitPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(InvoiceCommitPresenter instance) {
        // A null target throws before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The assignment order is lifecycle, context, service. A failure in a later get() leaves
        // the earlier fields already filled.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.paymentService = paymentServiceProvider.get();
    }
}
