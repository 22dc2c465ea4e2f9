/*
 * Holds a payment type string and a selection flag, each read and written through a plain getter
 * and setter with no checks.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class PayBean {

    private String payType;
    private boolean select;

    public String getPayType() {
        return payType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
