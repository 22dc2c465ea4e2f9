/*
 * Sends a cancel request for one order, by member id and order id, through the shared postSigned
 * path, showing loading first when a view is attached.
 */
package com.drareNix.tingche.yijian.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.yijian.mvp.view.OrderDetailsView;

import java.util.HashMap;

/**
 * Cancels a finished order, which takes it off the member's history; the server refuses an unpaid one.
 */
public class OrderDetailsPresenter extends Presenter<OrderDetailsView> {
    private final Context context;

    public OrderDetailsPresenter(Context context) {
        this.context = context;
    }

    public void cancelOrder(String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        if (isViewAttached()) getView().showLoading();
        // On success the server's message text is passed to onCancelSuccess; on failure the
        // message goes to showLoadError.
        postSigned("/mobile/order/cancelOrder", params,
                response -> getView().onCancelSuccess(ResponseParser.getInstance().getMessage(response)),
                message -> getView().showLoadError(message));
    }
}
