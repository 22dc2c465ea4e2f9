package com.drareNix.tingche.yijian.contract;

import com.drareNix.tingche.bean.OrderCenterModel;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.mvp.ViewCallback;

import java.util.List;

/**
 * The order centre's current-order tab: the member's cars parked now, and the fee details of one.
 */
public interface OrderCenterContract {
    interface OrderCenterView extends ViewCallback {
        /** One page of current orders. */
        void appendOrders(List<OrderCenterModel> datas);

        /** The parked car's fee details; null when the car is no longer parked. */
        void openVehicleDetail(VehicleBean bean);

        void showLoadError(String message);
    }
}
