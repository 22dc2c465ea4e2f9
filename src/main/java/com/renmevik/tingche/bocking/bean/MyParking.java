/*
 * Holds one parking space record as private fields with plain getters and setters and no logic. It
 * implements java.io.Serializable, and since every field is a String or an int, default
 * serialization covers the whole object.
 */
package com.renmevik.tingche.bocking.bean;

import com.drareNix.tingche.bean.Keep;

/**
 * 我的网点车位信息
 */
@Keep
public class MyParking implements java.io.Serializable {

    private String accid;
    private String area;
    private String ceilphone;
    private String city;
    private String ckid;
    private String hyid;
    /**
     * id is the only primitive field, so it reads 0 when never set, while every String field reads
     * null.
     */
    private int id;
    private String name;
    private String note;
    private String parkingNumber;
    private String parkinglockid;
    private String shareid;
    /**
     * state and status are separate String fields with their own accessors, and setting one does
     * not affect the other.
     */
    private String state;
    private String status;
    private String street;
    private String tczt;
    private String time;
    private String villagename;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCeilphone() {
        return ceilphone;
    }

    public void setCeilphone(String ceilphone) {
        this.ceilphone = ceilphone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCkid() {
        return ckid;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public String getHyid() {
        return hyid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public String getParkinglockid() {
        return parkinglockid;
    }

    public void setParkinglockid(String parkinglockid) {
        this.parkinglockid = parkinglockid;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    /**
     * Returns the text as stored, with no comparison or conversion to a numeric state.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTczt() {
        return tczt;
    }

    public void setTczt(String tczt) {
        this.tczt = tczt;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVillagename() {
        return villagename;
    }

    /**
     * Like every setter here, it stores the argument as is, including null or empty text.
     */
    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }
}
