/*
 * Pairs a list typed List<Object>, whose elements callers must cast, with todayPrice kept as a
 * String, so that amount is text that needs parsing before any arithmetic.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class ProfitBean {

    private List<Object> shareRecordList;
    private String todayPrice;

    public List<Object> getShareRecordList() {
        return shareRecordList;
    }

    public String getTodayPrice() {
        return todayPrice;
    }

    public void setShareRecordList(List<Object> shareRecordList) {
        this.shareRecordList = shareRecordList;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }
}
