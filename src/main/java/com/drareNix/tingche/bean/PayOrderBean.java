/*
 * Carries one record as thirteen String fields and one int id, each exposed by a getter that
 * returns the field and a setter that stores its argument unchanged. Nothing is validated or
 * converted, so amounts, dates and results stay exactly the strings they were set to.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class PayOrderBean {

    private String accid;
    private String ckid;
    private String couponid;
    private String hyid;
    /**
     * id is the only numeric field; left unset it reads as 0, while every unset String field here
     * reads as null.
     */
    private int id;
    private String invoicestate;
    private String jszt;
    private String operator;
    /**
     * payment is held as text, so any arithmetic on it needs parsing by the caller, and a null or
     * non-numeric value is not caught here.
     */
    private String payment;
    private String paymentResult;
    private String plateNumber;
    /**
     * transdate is an unparsed string whose format is whatever the setter was given; nothing here
     * orders or checks it.
     */
    private String transdate;
    private String transid;
    private String zffs;

    public String getAccid() {
        return accid;
    }

    public String getCkid() {
        return ckid;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getHyid() {
        return hyid;
    }

    public int getId() {
        return id;
    }

    public String getInvoicestate() {
        return invoicestate;
    }

    public String getJszt() {
        return jszt;
    }

    public String getOperator() {
        return operator;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getTransdate() {
        return transdate;
    }

    public String getTransid() {
        return transid;
    }

    public String getZffs() {
        return zffs;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoicestate(String invoicestate) {
        this.invoicestate = invoicestate;
    }

    public void setJszt(String jszt) {
        this.jszt = jszt;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }
}
