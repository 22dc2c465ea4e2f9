/*
 * Holds one record with account, member, plate, time, payment and state fields, all exposed by
 * plain getters and setters with no parsing or checks. id and ifyj are ints, isSelected is a
 * boolean, and every other field is a String that stays null until set.
 */
package com.drareNix.tingche.payment.data.bean;

import com.drareNix.tingche.bean.Keep;

@Keep
public class RecordBean {

    private String accid;
    private String cname;
    private String hyid;
    /**
     * id defaults to 0 until set.
     */
    private int id;
    /**
     * payment is a String, so the caller must parse any amount it holds before comparing or
     * adding.
     */
    private String payment;
    /**
     * The underscore in the name carries into getPlate_number and setPlate_number, so the bean
     * property is exactly plate_number.
     */
    private String plate_number;
    private String remarks;
    private String starttime;
    private String transdate;
    private String transid;
    private String username;
    private String zffs;
    private String zfzt;
    /**
     * ifyj is an int, so an unset value reads 0 and can't be told apart from a value set to 0.
     */
    private int ifyj;
    private boolean isSelected;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTransdate() {
        return transdate;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public String getTransid() {
        return transid;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getZffs() {
        return zffs;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public String getZfzt() {
        return zfzt;
    }

    public void setZfzt(String zfzt) {
        this.zfzt = zfzt;
    }

    public int getIfyj() {
        return ifyj;
    }

    public void setIfyj(int ifyj) {
        this.ifyj = ifyj;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This setter and isSelected() give the property the name selected, and the field defaults to
     * false.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
