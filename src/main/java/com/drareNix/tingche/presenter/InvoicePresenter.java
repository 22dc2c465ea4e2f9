/*
 * Sends one signed delete for a member's invoice record by its id and passes the raw reply, or the
 * error text, back to the view.
 */
package com.drareNix.tingche.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.view.invoice.InvoiceView;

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
        // Loading is shown only while a view is attached; the success path hands over the reply
        // unparsed.
        if (isViewAttached()) getView().showLoading();
        postSigned("/mobile/user/deleteInvoiceInfo", map, response -> getView().onDeleteSuccess(response), message -> getView().showError(message));
    }
}
