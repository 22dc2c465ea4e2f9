/*
 * Plain mutable holder for three strings, ckid, cname and xxdz, with direct getters and setters
 * and no validation.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

/**
 * 车场对象
 */
@Keep
public class YardBean {

    /**
     * ckid also appears as a field in SharePark and VehicleBean.
     */
    private String ckid;
    private String cname;
    private String xxdz;

    public String getCkid() {
        return ckid;
    }

    public String getCname() {
        return cname;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

}
