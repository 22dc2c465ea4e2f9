/*
 * Wraps a list of OrderCenterModel entries in one object; the list is stored and returned by
 * reference, so changes made to it through either side show through.
 */
package com.drareNix.tingche.model.entity;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.OrderCenterModel;

import java.util.List;

@Keep
public class HomeCenter {
    private List<OrderCenterModel> orderCenters;

    public List<OrderCenterModel> getOrderCenters() {
        return orderCenters;
    }

    public void setOrderCenters(List<OrderCenterModel> orderCenters) {
        this.orderCenters = orderCenters;
    }
}
