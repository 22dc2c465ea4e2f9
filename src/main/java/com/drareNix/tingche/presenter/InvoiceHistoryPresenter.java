/*
 * Builds a signed request for one page of the member's invoice records and hands the parsed
 * Invoice list, or the failure message, to the attached view.
 */
package com.drareNix.tingche.presenter;

import android.content.Context;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.contract.invoice.InvoiceHistoryView;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Loads the user's applied invoices a page at a time.
 */
public class InvoiceHistoryPresenter extends Presenter<InvoiceHistoryView> {
    private final Context context;

    public InvoiceHistoryPresenter(Context context) {
        this.context = context;
    }

    public void requestInvoices(String hyid, String page, String rows) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", hyid);
        map.put("page", page);
        map.put("rows", rows);
        // No loading indicator is shown here; page and rows go to the server as the caller's text,
        // for example "2" and "10".
        postSigned("/mobile/user/queryInvoiceInfo", map,
                response -> getView().onInvoicesLoaded(ResponseParser.getInstance().parseList(response, Invoice[].class)),
                message -> getView().showError(message));
    }
}
