/*
 * Flat holder for one order-center record. Its thirty-one properties include several id strings,
 * dates and times, a position as lat and lng strings, plate and parking numbers, price, revenue,
 * and order and pay status. Every getter returns the last value its setter stored, without checks
 * or conversion. Only id and state are ints, and both default to 0 when never set. Every other
 * field is a String that stays null until it is set.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class OrderCenter {
    private String accid;
    private String acczt;
    /**
     * arrdate and depdate, like startTime, endTime and time, are Strings. Ordering records by them
     * or computing durations requires parsing them in whatever format the producer used.
     */
    private String arrdate;
    private String ckAddress;
    private String ckid;
    private String cname;
    private String depdate;
    private String dz;
    private String endTime;
    private String hcckid;
    private String hyid;
    /**
     * Unlike the String ids around it, id is an int, so a value of 0 cannot be told apart from an
     * id that was never set.
     */
    private int id;
    private String img;
    /**
     * lat and lng are kept as text. Parse them to numbers before passing them to any map or
     * distance code, and expect null if they are unset.
     */
    private String lat;
    private String lng;
    /**
     * orderStatus and payStatus are separate strings. Nothing here keeps them consistent with each
     * other or with the int state field.
     */
    private String orderStatus;
    private String parkingNumber;
    private String payStatus;
    private String phonenum;
    /**
     * plateNumber and plate_number are two independent fields, each with its own accessors.
     * Setting one leaves the other unchanged, so code that reads a plate must use the same field
     * the producer filled.
     */
    private String plateNumber;
    private String plate_number;
    /**
     * price and revenue are Strings, so sums and comparisons need parsing. Compared as text, "9"
     * sorts after "10".
     */
    private String price;
    private String qcckid;
    private String revenue;
    private String shareid;
    private String startTime;
    /**
     * An int that defaults to 0; this class does not define what each value means.
     */
    private int state;
    private String time;
    private String tp;
    private String yylx;
    private String zffs;

    public String getAccid() {
        return accid;
    }

    public String getAcczt() {
        return acczt;
    }

    public String getArrdate() {
        return arrdate;
    }

    public String getCkAddress() {
        return ckAddress;
    }

    public String getCkid() {
        return ckid;
    }

    public String getCname() {
        return cname;
    }

    public String getDepdate() {
        return depdate;
    }

    public String getDz() {
        return dz;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHcckid() {
        return hcckid;
    }

    public String getHyid() {
        return hyid;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getPrice() {
        return price;
    }

    public String getQcckid() {
        return qcckid;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getShareid() {
        return shareid;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getTp() {
        return tp;
    }

    public String getYylx() {
        return yylx;
    }

    public String getZffs() {
        return zffs;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAcczt(String acczt) {
        this.acczt = acczt;
    }

    public void setArrdate(String arrdate) {
        this.arrdate = arrdate;
    }

    public void setCkAddress(String ckAddress) {
        this.ckAddress = ckAddress;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHcckid(String hcckid) {
        this.hcckid = hcckid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQcckid(String qcckid) {
        this.qcckid = qcckid;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setYylx(String yylx) {
        this.yylx = yylx;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }
}
