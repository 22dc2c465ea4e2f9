/*
 * Lighter order summary with six String properties: cname, pay status, plate number, price, sc and
 * time. Getters return what the setters stored, or null until set.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class OrderCenterModel {
    private String cname;
    private String payStatus;
    /**
     * Named platenumber in lower case, unlike plateNumber in OrderCenter, so copying values
     * between the two classes by property name will not match.
     */
    private String platenumber;
    private String price;
    private String sc;
    private String time;

    public String getCname() {
        return cname;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getPrice() {
        return price;
    }

    public String getSc() {
        return sc;
    }

    public String getTime() {
        return time;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
