/*
 * Holds one record keyed by hyid with username, phonenum, jf, zjf, remarks and time, through plain
 * getters and setters that do no checks.
 */
package com.drareNix.tingche.payment.data.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class IntegralBean {

    private String hyid;
    /**
     * jf and zjf are strings, not numbers, so callers must parse them before any arithmetic, and
     * an unset value is null rather than zero.
     */
    private String jf;
    private String phonenum;
    private String remarks;
    /**
     * time is kept as the raw string it was set with, and no parsing or format check happens here.
     */
    private String time;
    private String username;
    private String zjf;

    public String getHyid() {
        return hyid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public String getJf() {
        return jf;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getZjf() {
        return zjf;
    }

    public void setZjf(String zjf) {
        this.zjf = zjf;
    }
}
