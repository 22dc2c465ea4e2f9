/*
 * Holds one coupon with discount, getTime, id, overTime, require and a select flag, through plain
 * accessors with no checks.
 */
package com.drareNix.tingche.payment.data.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class UsesCoupon {


    /**
     * discount : 折扣
     * getTime : 领取时间
     * id : Yhqid
     * overTime : 过期时间
     * require : 消费要求
     */

    private String discount;
    /**
     * A field named getTime yields the accessors getGetTime and setGetTime, so renaming the field
     * changes both accessor names.
     */
    private String getTime;
    private int id;
    private String overTime;
    private int require;
    /**
     * isSelect is not among the documented fields above; it defaults to false and is reached
     * through isSelect() and setSelect.
     */
    private boolean isSelect;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
