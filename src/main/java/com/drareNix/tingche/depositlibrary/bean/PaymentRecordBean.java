/*
 * Holds one payment record row with plain getters and setters: a numeric id, several values kept
 * as strings and a long createtime. The payment record fragments in this document use id for two
 * things. They pass the last row's id as the paging cursor, and they send it as a string when
 * deleting a record.
 */
package com.drareNix.tingche.depositlibrary.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class PaymentRecordBean {

    /**
     * Integer key of the record. It is read back as the load-more cursor (0 stands in when no rows
     * are loaded) and sent as a string to deleteRecord.
     */
    private int id;
    private String carno;
    private String paytype;
    private String orderno;
    /**
     * Month count and total fee are kept as strings; nothing in this class parses or checks them.
     */
    private String monthnum;
    private String totalfee;
    private String startdate;
    private String enddate;
    private String status;
    /**
     * The only long field, unlike the start and end dates, which are strings; this class does no
     * conversion between them.
     */
    private long createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getMonthnum() {
        return monthnum;
    }

    public void setMonthnum(String monthnum) {
        this.monthnum = monthnum;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(String totalfee) {
        this.totalfee = totalfee;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
