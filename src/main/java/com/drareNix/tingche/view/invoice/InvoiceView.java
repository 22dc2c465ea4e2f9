package com.drareNix.tingche.view.invoice;

import com.drareNix.tingche.mvp.ViewCallback;

/**
 * Screen of one applied invoice: told when the server has deleted it, or why it could not.
 */
public interface InvoiceView extends ViewCallback {
    void onDeleteSuccess(String result);

    void showError(String error);
}
