/*
 * Loads and deletes monthly-pass payment records with signed form calls. Loading uses the checked
 * postSigned, so a refusal or failed call goes to onLoadFailed. Deleting uses postSignedForReply,
 * so the reply reaches the view even when the server refuses, and its message is passed on through
 * onDataError.
 */
package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.depositlibrary.bean.PaymentRecordBean;
import com.drareNix.tingche.depositlibrary.mvp.view.PaymentRecordView;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Monthly-pass payment records: status "1" current, "0" history; pages go by the last row's id.
 */
public class PaymentRecordPresenter extends Presenter<PaymentRecordView> {
    private final Context context;

    public PaymentRecordPresenter(Context context) {
        this.context = context;
    }

    public void loadRecords(String userId, String status, String lastId, String pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("status", status);
        // The first page sends no lastId; later pages pass the id of the last row already shown,
        // so the server continues after it.
        if (lastId != null) params.put("lastId", lastId);
        params.put("pageSize", pageSize);
        postSigned("/mobile/monthly/queryMonthlyRecord", params,
                response -> getView().onDataLoaded(ResponseParser.getInstance().parseList(response, PaymentRecordBean[].class)),
                message -> getView().onLoadFailed(message));
    }

    /** Either way the view is told through onDataError, which reloads its list from the first page. */
    public void deleteRecord(String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        // Unchecked: a refused delete still lands in the first handler, and only a network or HTTP
        // failure reaches the second.
        postSignedForReply("/mobile/monthly/deleteMonthlyRecord", params,
                response -> getView().onDataError(ResponseParser.getInstance().getMessage(response)),
                message -> getView().onDataError(message));
    }
}
