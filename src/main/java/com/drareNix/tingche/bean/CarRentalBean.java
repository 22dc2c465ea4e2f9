/*
 * Keep-annotated holder for a rented-out vehicle record with eight fields. id and state are ints
 * that read 0 when never set; the rest are strings.
 */
package com.drareNix.tingche.bean;

import android.support.annotation.Keep;

/**
 * 功能:出租车辆
 */
@Keep
public class CarRentalBean {

    private String endTime;
    private String hcckid;
    private String hyid;
    private int id;
    private String plateNumber;
    private String qcckid;
    /**
     * startTime and endTime are plain text; no format or ordering is checked.
     */
    private String startTime;
    /**
     * Its value codes are not defined in this class, and 0 also stands for "never set".
     */
    private int state;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getQcckid() {
        return qcckid;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    /**
     * The setters store values as given, including null.
     */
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

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setQcckid(String qcckid) {
        this.qcckid = qcckid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }
}
