/*
 * Supplies an InvoiceOrderListPresenter with its lifecycle provider, Context and PaymentService
 * after construction. The three providers are captured once. Each injectMembers call resolves them
 * in turn and assigns the results to the presenter.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceOrderListPresenter_MembersInjector implements MembersInjector<InvoiceOrderListPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    /**
     * Holds the PaymentService source. The constructor receives it as paymentServiceProvider, and
     * injectMembers writes its value to the presenter field named service, not paymentService.
     */
    private final Provider<PaymentService> serviceProvider;

    public InvoiceOrderListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<PaymentService> paymentServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.serviceProvider = paymentServiceProvider;
    }

    public static MembersInjector<InvoiceOrderListPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<PaymentService> paymentServiceProvider) {
        return new InvoiceOrderListPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(InvoiceOrderListPresenter instance) {
        // This guard keeps a null target from reaching the assignments, so no provider is called
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are fetched on every call. Whether repeated calls share one object depends on how
        // each provider is bound.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.service = serviceProvider.get();
    }
}
