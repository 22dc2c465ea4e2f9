/*
 * Holds nine values, every one a String, including the id, the three prices and the count, each
 * with a plain getter and setter that do no conversion.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class RedBagBean {

    /**
     * createDate and createTime are stored separately as unparsed text, and setting one does not
     * touch the other.
     */
    private String createDate;
    private String createTime;
    private String id;
    /**
     * maxPrice, minPrice and totalPrice are text, so comparing them needs parsing first: as
     * strings, "9" sorts after "10". Nothing here checks that minPrice is at most maxPrice.
     */
    private String maxPrice;
    private String minPrice;
    /**
     * number is also a String, so a count such as "5" must be parsed before use, and a non-numeric
     * value is not rejected.
     */
    private String number;
    private String redEnvelopeState;
    private String redEnvelopeType;
    private String totalPrice;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getNumber() {
        return number;
    }

    public String getRedEnvelopeState() {
        return redEnvelopeState;
    }

    public String getRedEnvelopeType() {
        return redEnvelopeType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRedEnvelopeState(String redEnvelopeState) {
        this.redEnvelopeState = redEnvelopeState;
    }

    public void setRedEnvelopeType(String redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
