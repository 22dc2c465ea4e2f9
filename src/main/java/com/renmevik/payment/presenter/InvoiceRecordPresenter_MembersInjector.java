/*
 * Fills the dependency fields of an InvoiceRecordPresenter that already exists, drawing each value
 * from one of three providers given at construction. create() returns the same kind of injector.
 * injectMembers does the reading and writing each time it runs.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordPresenter_MembersInjector implements MembersInjector<InvoiceRecordPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    /**
     * The lower-case spelling matches the presenter field paymentservice that injectMembers writes
     * to. Both names must change together.
     */
    private final Provider<PaymentService> paymentserviceProvider;

    public InvoiceRecordPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<PaymentService> paymentserviceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.paymentserviceProvider = paymentserviceProvider;
    }

    public static MembersInjector<InvoiceRecordPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                                 Provider<Context> contextProvider,
                                                                 Provider<PaymentService> paymentserviceProvider) {
        return new InvoiceRecordPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentserviceProvider);
    }

    @Override
    public void injectMembers(InvoiceRecordPresenter instance) {
        // A null presenter is rejected before any get() call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Direct field assignment needs these members to be visible from this package, so they
        // cannot be made private without breaking this class.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.paymentservice = paymentserviceProvider.get();
    }
}
