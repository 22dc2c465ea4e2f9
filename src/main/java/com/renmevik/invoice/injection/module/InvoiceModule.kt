/*
 * Binds InvoiceService to InvoiceServiceImpl, so Dagger injects that implementation wherever
 * InvoiceService is requested.
 */
package com.renmevik.invoice.injection.module

import com.renmevik.invoice.service.InvoiceService
import com.renmevik.invoice.service.impl.InvoiceServiceImpl

import dagger.Module
import dagger.Provides

@Module
class InvoiceModule {
    @Provides
    fun providerInvoiceService(service:InvoiceServiceImpl):InvoiceService=service
}
