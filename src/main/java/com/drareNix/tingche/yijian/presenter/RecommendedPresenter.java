/*
 * Loads the member's finished orders a page at a time and one order's detail by its id, both
 * through the shared postSigned path with form params. Each success parses the response into
 * RecoCenterModel values for the view, and each failure message goes to showLoadError.
 */
package com.drareNix.tingche.yijian.presenter;

import android.content.Context;

import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.yijian.contract.RecommendedContract;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;

import java.util.HashMap;

/**
 * History orders (the member's finished stays), ten a page, and one of them in full by its id.
 */
public class RecommendedPresenter extends Presenter<RecommendedContract.RecommendedView> {
    private final Context context;

    public RecommendedPresenter(Context context) {
        this.context = context;
    }

    /** pageNo counts from 1; type is the kind of order (1 parking). */
    public void loadRecommendations(String userId, String pageNo, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("type", type);
        // Ten rows a page; the parsed array is appended as one page, and no loading indicator is
        // requested here.
        postSigned("/mobile/order/queryHistoryOrder", params,
                response -> getView().appendRecommendations(ResponseParser.getInstance().parseList(response, RecoCenterModel[].class)),
                message -> getView().showLoadError(message));
    }

    public void loadOrderDetail(String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        // Only the detail request asks the view to show loading, and only if one is attached.
        if (isViewAttached()) getView().showLoading();
        // The data is parsed as a single RecoCenterModel and opened as the detail.
        postSigned("/mobile/order/queryOrderDetail", params,
                response -> getView().openOrderDetail((RecoCenterModel) ResponseParser.getInstance().parseObject(response, RecoCenterModel.class)),
                message -> getView().showLoadError(message));
    }
}
