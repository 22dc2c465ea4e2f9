/*
 * Holds one record's values plus a selection flag. Fifteen private fields each have a getter and
 * setter that pass values through unchanged; isSelected is the only boolean, and id and ifyj are
 * the only ints.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class RecordBean {

    private String accid;
    private String cname;
    private String hyid;
    private int id;
    /**
     * ifyj is an int, so it reads 0 when unset and any int value is accepted.
     */
    private int ifyj;
    /**
     * payment stays a String, so summing or comparing amounts needs parsing by the caller.
     */
    private String payment;
    /**
     * plate_number keeps its underscore in both accessor names, getPlate_number and
     * setPlate_number, so code calling them must use that exact spelling.
     */
    private String plate_number;
    private String remarks;
    /**
     * starttime and transdate are unparsed strings; nothing here orders or checks them.
     */
    private String starttime;
    private String transdate;
    private String transid;
    private String username;
    private String zffs;
    private String zfzt;
    /**
     * The field is named isSelected but its accessors are isSelected() and setSelected(), so by
     * JavaBeans naming the property reads as selected; it starts false.
     */
    private boolean isSelected;

    public String getAccid() {
        return accid;
    }

    public String getCname() {
        return cname;
    }

    public String getHyid() {
        return hyid;
    }

    public int getId() {
        return id;
    }

    public int getIfyj() {
        return ifyj;
    }

    public String getPayment() {
        return payment;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTransdate() {
        return transdate;
    }

    public String getTransid() {
        return transid;
    }

    public String getUsername() {
        return username;
    }

    public String getZffs() {
        return zffs;
    }

    public String getZfzt() {
        return zfzt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfyj(int ifyj) {
        this.ifyj = ifyj;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public void setZfzt(String zfzt) {
        this.zfzt = zfzt;
    }
}
