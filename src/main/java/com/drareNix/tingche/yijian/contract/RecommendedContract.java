package com.drareNix.tingche.yijian.contract;

import com.drareNix.tingche.mvp.ViewCallback;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;

import java.util.List;

/**
 * The order centre's history tab: the member's finished orders, and one of them in full.
 */
public interface RecommendedContract {
    interface RecommendedView extends ViewCallback {
        /** One page of finished orders. */
        void appendRecommendations(List<RecoCenterModel> datas);

        void openOrderDetail(RecoCenterModel bean);

        void showLoadError(String message);
    }
}
