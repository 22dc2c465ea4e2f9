/*
 * Injects dependencies into InvoiceListPresenter objects after they are constructed. The static
 * create() and the constructor only capture three providers. The work happens in injectMembers,
 * which pulls a value from each provider on every call and stores it on the presenter's fields.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListPresenter_MembersInjector implements MembersInjector<InvoiceListPresenter> {
    /**
     * The lifecycle binding is typed with a wildcard, so a LifecycleProvider of any event type
     * fits.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PaymentService> paymentServiceProvider;

    public InvoiceListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                Provider<Context> contextProvider,
                                                Provider<PaymentService> paymentServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static MembersInjector<InvoiceListPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                               Provider<Context> contextProvider,
                                                               Provider<PaymentService> paymentServiceProvider) {
        return new InvoiceListPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(InvoiceListPresenter instance) {
        // A null presenter is refused with a NullPointerException before any dependency is
        // requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // These direct writes rely on the presenter's fields being reachable from this package.
        // Renaming any of them, or making any of them private, breaks compilation here.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.paymentService = paymentServiceProvider.get();
    }
}
