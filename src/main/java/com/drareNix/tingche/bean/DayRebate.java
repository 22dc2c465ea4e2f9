/*
 * Pairs a date string with a list of untyped Objects, so each element must be cast before use.
 * Both stay null until set, and getOrderList returns the stored list itself.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class DayRebate {
    /**
     * 订单时间
     */
    private String date;
    /**
     * 订单List
     */
    private List<Object> orderList;

    public String getDate() {
        return date;
    }

    public List<Object> getOrderList() {
        return orderList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderList(List<Object> orderList) {
        this.orderList = orderList;
    }
}
