/*
 * Plain record for one parking log entry. Ids, a name, a code and its type, a flag, the plate
 * number and the time are strings, while floor and ptype are untyped Object values. Setters store
 * and getters return values without conversion.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class ParkLogBean {
    private String accid;
    private String ckid;
    private String cname;
    private String code;
    private String codeType;
    /**
     * flag is a String, not a boolean, so any test must compare its text and handle null.
     */
    private String flag;
    /**
     * floor and ptype are typed Object, so their runtime type depends on whoever fills them. Check
     * with instanceof before casting, and expect null.
     */
    private Object floor;
    private String id;
    /**
     * plate_number keeps its underscore, unlike plateNumber elsewhere, so its accessors are
     * getPlate_number and setPlate_number.
     */
    private String plate_number;
    private Object ptype;
    private String time;

    public String getAccid() {
        return accid;
    }

    public String getCkid() {
        return ckid;
    }

    public Object getCname() {
        return cname;
    }

    public String getCode() {
        return code;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getFlag() {
        return flag;
    }

    public Object getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public Object getPtype() {
        return ptype;
    }

    public String getTime() {
        return time;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCkid(String ckid) {
        this.ckid = ckid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFloor(Object floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setPtype(Object ptype) {
        this.ptype = ptype;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
