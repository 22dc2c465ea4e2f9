package com.renmevik.invoice.event

/**
 * Marker event with no fields, so subscribers react to its type alone.
 */
class InvoiceListEvent
