/*
 * Holds the details of one parking share as private String fields with plain getters and setters
 * and no logic. It is Serializable, and because every field is a String, default serialization
 * covers the whole object. Each getter returns the last value set, or null.
 */
package com.renmevik.tingche.bocking.bean;

import com.drareNix.tingche.bean.Keep;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one, and
 * previously serialized copies then fail to load.
 */
@Keep
public class ParkdetailsBean implements java.io.Serializable {

    /**
     * revenue and price are text, so any sum or comparison needs a parse by the caller, which
     * fails on null or non-numeric values.
     */
    private String revenue;
    private String img;
    private String issueTime;
    private String price;
    private String tcsc;
    private String phonenum;
    /**
     * Two time ranges are held here: shareStartTime with shareEndTime, and useStartTime with
     * useEndTime. They are independent strings, with no check that one range lies inside the other
     * or that a start precedes its end.
     */
    private String shareEndTime;
    private String username;
    private String parkingNumber;
    private String cname;
    private String shareStartTime;

    private String plateNumber;
    private String useStartTime;
    private String useEndTime;
    private String shareid;

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTcsc() {
        return tcsc;
    }

    public void setTcsc(String tcsc) {
        this.tcsc = tcsc;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getShareEndTime() {
        return shareEndTime;
    }

    public void setShareEndTime(String shareEndTime) {
        this.shareEndTime = shareEndTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getShareStartTime() {
        return shareStartTime;
    }

    public void setShareStartTime(String shareStartTime) {
        this.shareStartTime = shareStartTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    /**
     * Last accessor pair, and like the others, shareid is stored and returned unchanged.
     */
    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }
}
