/*
 * Binds the PaymentService interface to PaymentServiceImpl, which Dagger constructs itself, so
 * PaymentService requests in this graph receive that implementation.
 */
package com.renmevik.payment.injection.module

import com.renmevik.payment.service.PaymentService
import com.renmevik.payment.service.impl.PaymentServiceImpl

import dagger.Module
import dagger.Provides

@Module
class PaymentModule {

    @Provides
    fun providerPaymentService(paymentService: PaymentServiceImpl): PaymentService = paymentService
}
