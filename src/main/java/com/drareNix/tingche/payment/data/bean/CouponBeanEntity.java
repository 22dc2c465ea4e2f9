/*
 * Carries a coupon result: couponCount and sumNumber as strings and a list of CouponBean, through
 * bare getters and setters that do no checks, so every field reads null until its setter runs.
 */
package com.drareNix.tingche.payment.data.bean;

import com.drareNix.tingche.bean.CouponBean;
import com.drareNix.tingche.bean.Keep;

import java.util.List;

@Keep
public class CouponBeanEntity {


    private String couponCount;
    private String sumNumber;
    private List<CouponBean> list;

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public String getSumNumber() {
        return sumNumber;
    }

    public void setSumNumber(String sumNumber) {
        this.sumNumber = sumNumber;
    }
}
