/*
 * Loads the member's current orders a page at a time and fetches the running fee of one parked
 * car. loadOrders goes through the shared postSigned path with form-style params and hands the
 * parsed page or the error message to the view. queryVehicle instead posts a JSON body straight to
 * the fee endpoint, shows loading first, and checks that the view is still attached before each
 * callback reaches it.
 */
package com.drareNix.tingche.yijian.presenter;

import android.content.Context;

import com.drareNix.tingche.bean.OrderCenterModel;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.yijian.contract.OrderCenterContract;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * Current orders (the member's cars parked now), ten a page, and the fee details of a parked car.
 */
public class OrderCenterPresenter extends Presenter<OrderCenterContract.OrderCenterView> {
    private final Context context;

    public OrderCenterPresenter(Context context) {
        this.context = context;
    }

    /** pageNo counts from 1; type is the kind of order (1 parking). */
    public void loadOrders(String userId, String pageNo, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("pageNo", pageNo);
        // The page size is fixed at ten rows per request.
        params.put("pageSize", "10");
        params.put("type", type);
        // Success parses the response into a list of OrderCenterModel and appends it as one page;
        // a failure message goes to showLoadError. Unlike queryVehicle, this method does not call
        // showLoading itself.
        postSigned("/mobile/order/queryCurrentOrder", params,
                response -> getView().appendOrders(ResponseParser.getInstance().parseList(response, OrderCenterModel[].class)),
                message -> getView().showLoadError(message));
    }

    /** The fee so far of the car's stay; the view gets null when the car is not parked ("false"). */
    public void queryVehicle(String plateNumber) {
        JsonObject body = new JsonObject();
        // Surrounding spaces are dropped from the plate before sending.
        body.addProperty("plateNumber", plateNumber.trim());
        if (isViewAttached()) getView().showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/paymentorder/CalculatedPrice").content(body.toString()).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isViewAttached()) getView().showLoadError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // A response that arrives after the view has detached is dropped.
                if (!isViewAttached()) return;
                if (ResponseParser.getInstance().isSuccess(response)) {
                    JsonElement data = ResponseParser.getInstance().getData(response);
                    // Only an object under data is parsed into a VehicleBean; any other data, e.g.
                    // false or absent, reaches the view as null, meaning the car is not parked.
                    getView().openVehicleDetail(data != null && data.isJsonObject()
                            ? (VehicleBean) ResponseParser.getInstance().parseObject(response, VehicleBean.class) : null);
                } else {
                    // A non-success response passes the server's message to the view.
                    getView().showLoadError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }
}
