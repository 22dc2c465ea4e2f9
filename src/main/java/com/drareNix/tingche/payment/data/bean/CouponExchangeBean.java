/*
 * Holds one coupon record for exchange through plain accessors with no checks: demand, require,
 * type and ifsuperposition are ints, names, codes and yxq are strings, and isSelect is a boolean
 * flag.
 */
package com.drareNix.tingche.payment.data.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class CouponExchangeBean {

    private int demand;
    private String details;
    private int ifsuperposition;
    private String number;
    private int require;
    private int type;
    private String yhqid;
    private String yhqname;
    private String yxq;
    /**
     * Defaults to false, just as each int field defaults to 0 and each String to null until a
     * setter runs.
     */
    private boolean isSelect;
    /**
     * The int id and the String yhqid are separate fields, and nothing in this class keeps them in
     * step.
     */
    private int id;

    public int getDemand() {
        return demand;
    }

    public void setDemand(int demand) {
        this.demand = demand;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getIfsuperposition() {
        return ifsuperposition;
    }

    public void setIfsuperposition(int ifsuperposition) {
        this.ifsuperposition = ifsuperposition;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYhqid() {
        return yhqid;
    }

    public void setYhqid(String yhqid) {
        this.yhqid = yhqid;
    }

    public String getYhqname() {
        return yhqname;
    }

    public void setYhqname(String yhqname) {
        this.yhqname = yhqname;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The pair isSelect() and setSelect gives the flag the bean property name select, not
     * isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
