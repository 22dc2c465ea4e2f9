package com.drareNix.tingche.presenter;

import android.content.Context;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.contract.invoice.InvoiceHistoryView;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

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
        new RequestSigner().sign(map);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/queryInvoiceInfo").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onInvoicesLoaded(ResponseParser.getInstance().parseList(response, Invoice[].class));
                } else {
                    getView().showError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
