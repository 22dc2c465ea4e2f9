/*
 * Immutable event that carries a single InvoiceTitle to its receivers.
 */
package com.renmevik.payment.event

import com.renmevik.payment.entity.bean.InvoiceTitle

class InvoiceCommitEvent (
        val invoiceTitle: InvoiceTitle)
