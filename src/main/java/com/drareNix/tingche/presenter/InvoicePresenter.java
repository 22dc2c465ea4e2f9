package com.drareNix.tingche.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.view.invoice.InvoiceView;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Deletes one applied invoice of the user and reports the outcome to the attached screen.
 */
public class InvoicePresenter extends Presenter<InvoiceView> {
    private final Context context;

    public InvoicePresenter(Context context) {
        this.context = context;
    }

    public void deleteInvoice(String hyid, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", hyid);
        map.put("id", id);
        new RequestSigner().sign(map);
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/deleteInvoiceInfo").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    getView().onDeleteSuccess(response);
                } else {
                    getView().showError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
