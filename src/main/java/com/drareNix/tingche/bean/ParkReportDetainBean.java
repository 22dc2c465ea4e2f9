package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

/**
 * One stored illegal-parking report as the report screen shows it. img is a comma-separated list
 * of image addresses.
 */
@Keep
public class ParkReportDetainBean {
    private String cname;
    private String address;
    private String code;
    private String remark;
    private String plateNumber;
    private String img;

    public String getCname() {
        return cname;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getImg() {
        return img;
    }
}
