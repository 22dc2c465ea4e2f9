/*
 * Completes an InvoiceRecordDetailPresenter by assigning three dependencies to its fields once the
 * object exists. The class holds no state beyond the providers given to the constructor. create()
 * is a thin static wrapper over that constructor, and injectMembers is the only method that reads
 * the providers.
 */
package com.renmevik.payment.presenter;

import android.content.Context;

import com.renmevik.payment.service.PaymentService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordDetailPresenter_MembersInjector implements MembersInjector<InvoiceRecordDetailPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PaymentService> paymentServiceProvider;

    /**
     * Nothing is checked here, so passing a null provider defers the failure to the first
     * injectMembers call.
     */
    public InvoiceRecordDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                        Provider<Context> contextProvider,
                                                        Provider<PaymentService> paymentServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static MembersInjector<InvoiceRecordDetailPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider,
                                                                       Provider<Context> contextProvider,
                                                                       Provider<PaymentService> paymentServiceProvider) {
        return new InvoiceRecordDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, paymentServiceProvider);
    }

    @Override
    public void injectMembers(InvoiceRecordDetailPresenter instance) {
        // Fails fast on null, so the caller sees the bad reference rather than an error inside a
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The three fields are set in a fixed order. An exception from a later provider leaves the
        // presenter only partly injected.
        instance.lifecycleProvider = lifecycleProvider.get();
        instance.context = contextProvider.get();
        instance.paymentService = paymentServiceProvider.get();
    }
}
