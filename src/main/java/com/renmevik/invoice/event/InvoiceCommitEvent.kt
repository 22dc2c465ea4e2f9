package com.renmevik.invoice.event

import com.renmevik.invoice.bean.InvoiceTitle

/**
 * Event whose only payload is one InvoiceTitle, held as a read-only property.
 */
class InvoiceCommitEvent(val invoiceTitle: InvoiceTitle)
