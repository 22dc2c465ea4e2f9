/*
 * Holds one order record as private fields with one getter and one setter per field, and no logic
 * of its own. No setter checks, trims or converts its argument, so each getter returns exactly
 * what was last stored.
 */
package com.renmevik.tingche.bocking.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class BlockOrderBean {

    /**
     * Every String field starts as null and stays null until its setter is called, so readers must
     * handle null for any value the source did not supply.
     */
    private String accid;
    private String arrdate;
    private String ckid;
    private String cname;
    private String depdate;
    private String dz;
    private String hyid;
    private String parkingNumber;
    private String phonenum;
    /**
     * plate_number and plateNumber further down are two independent fields, and writing one never
     * updates the other, so a reader must use the same accessor the writer used.
     */
    private String plate_number;
    /**
     * price and revenue are kept as text, so any arithmetic on them needs a parse by the caller,
     * which fails on null or non-numeric content.
     */
    private String price;
    private String qcckid;
    private String revenue;
    private String shareid;
    private String time;
    private String img;
    /**
     * lng and lat are also text, so any numeric use needs a parse that can throw on null or
     * malformed values.
     */
    private String lng;
    private String lat;
    /**
     * state is a primitive int, so an order whose state was never set reads as 0 rather than null,
     * and this cannot be told apart from an explicit 0.
     */
    private int state;
    private String ckAddress;
    private String plateNumber;
    /**
     * endTime and startTime are plain strings with no ordering check between them, so nothing here
     * guarantees that the start comes before the end.
     */
    private String endTime;
    private String startTime;
    private String hcckid;
    private String payStatus;
    private String orderStatus;
    private String yylx;
    private String zffs;
    /**
     * id is also a primitive int and reads 0 when unset.
     */
    private int id;
    private String tp;
    private String acczt;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getArrdate() {
        return arrdate;
    }

    public void setArrdate(String arrdate) {
        this.arrdate = arrdate;
    }

    public String getCkid() {
        return ckid;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getHyid() {
        return hyid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQcckid() {
        return qcckid;
    }

    public void setQcckid(String qcckid) {
        this.qcckid = qcckid;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the raw int, and this class maps it to no named states.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCkAddress() {
        return ckAddress;
    }

    public void setCkAddress(String ckAddress) {
        this.ckAddress = ckAddress;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHcckid() {
        return hcckid;
    }

    public void setHcckid(String hcckid) {
        this.hcckid = hcckid;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getYylx() {
        return yylx;
    }

    public void setYylx(String yylx) {
        this.yylx = yylx;
    }

    public String getZffs() {
        return zffs;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * Returns the stored text unchanged, or null if setLng was never called.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAcczt() {
        return acczt;
    }

    /**
     * Like every other setter here, it overwrites the field without validation, so passing null
     * clears the stored value.
     */
    public void setAcczt(String acczt) {
        this.acczt = acczt;
    }
}
