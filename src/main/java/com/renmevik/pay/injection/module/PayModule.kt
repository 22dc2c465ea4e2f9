/*
 * Dagger module that binds PayService to PayServiceImpl, so an injected PayService field receives
 * that implementation.
 */
package com.renmevik.pay.injection.module

import com.renmevik.pay.service.PayService
import com.renmevik.pay.service.impl.PayServiceImpl

import dagger.Module
import dagger.Provides

/**
 * 支付module
 */
@Module
class PayModule {
    @Provides
    fun providerPayService(payService: PayServiceImpl): PayService {
        return payService
    }
}
