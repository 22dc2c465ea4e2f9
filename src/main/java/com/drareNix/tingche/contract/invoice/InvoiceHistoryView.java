package com.drareNix.tingche.contract.invoice;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.mvp.ViewCallback;

import java.util.List;

/**
 * Screen of the applied-invoice history: receives each loaded page, or why it failed.
 */
public interface InvoiceHistoryView extends ViewCallback {
    void onInvoicesLoaded(List<Invoice> result);

    void showError(String message);
}
