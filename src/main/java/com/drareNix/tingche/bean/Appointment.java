/*
 * Keep-annotated holder for a booking record with twelve string fields, covering the time window,
 * parking spot, vehicle, contact, payment and coupon. Each field has one getter and one setter.
 */
package com.drareNix.tingche.bean;

import android.support.annotation.Keep;

/**
 * 功能:预约
 */
@Keep
public class Appointment {

    /**
     * beginTime and endTime are kept as text, so no format is checked and nothing stops an end
     * time earlier than the begin time.
     */
    private String beginTime;
    private String ckid;
    private String couponId;
    private String endTime;
    private String parkingNumber;
    /**
     * payment and revenue are strings, so parsing them as amounts and handling bad values is left
     * to the callers.
     */
    private String payment;
    private String phonenum;
    private String plateNumber;
    private String revenue;
    private String shareid;
    private String username;
    /**
     * Kept under its field name as it stands; the class itself gives it no meaning.
     */
    private String zffs;

    public String getBeginTime() {
        return this.beginTime;
    }

    public String getCkid() {
        return this.ckid;
    }

    public String getCouponId() {
        return this.couponId;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getParkingNumber() {
        return this.parkingNumber;
    }

    public String getPayment() {
        return this.payment;
    }

    public String getPhonenum() {
        return this.phonenum;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getRevenue() {
        return this.revenue;
    }

    public String getShareid() {
        return this.shareid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getZffs() {
        return this.zffs;
    }

    /**
     * The setters store whatever they are given, including null or empty strings, and perform no
     * checks.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }
}
