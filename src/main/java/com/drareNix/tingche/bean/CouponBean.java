/*
 * Holds one coupon record: identifiers, title, points cost, amount, status and a required value,
 * plus two boolean flags, isSelect and isAvailable. Amount and points stay as text while require
 * is an int, so comparing them needs parsing first. Nothing here decides whether a coupon applies;
 * callers set the flags.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class CouponBean {
    /**
     * 用户id
     */
    private String accid;
    /**
     * 备注
     */
    private String bewrite;
    private String hqsj;
    private String id;
    /**
     * 所需积分
     */
    private String integral;
    /**
     * 减去的金额
     */
    private String money;
    /**
     * Plain int that defaults to 0 when never set. It is the only numeric field apart from the two
     * boolean flags.
     */
    private int require;
    private String status;
    /**
     * 优惠卷名字
     */
    private String title;

    private String yhjid;

    private String yxqz;

    /**
     * Both flags default to false. Their accessors follow the boolean bean pattern:
     * isSelect()/setSelect() and isAvailable()/setAvailable().
     */
    private boolean isSelect;
    private boolean isAvailable;

    public String getAccid() {
        return accid;
    }

    public Object getBewrite() {
        return bewrite;
    }

    public String getHqsj() {
        return hqsj;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    /**
     * 减去的金额
     */
    public String getMoney() {
        return money;
    }

    public int getRequire() {
        return require;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getYhjid() {
        return yhjid;
    }

    public String getYxqz() {
        return yxqz;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public void setHqsj(String hqsj) {
        this.hqsj = hqsj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYhjid(String yhjid) {
        this.yhjid = yhjid;
    }

    public void setYxqz(String yxqz) {
        this.yxqz = yxqz;
    }
}
