/*
 * Holds one record of fifteen private fields with matching getters and setters that store and
 * return values unchanged. Twelve fields are Strings, which default to null, and three are ints,
 * which default to 0.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class ProductBrand {

    /**
     * fbdiid is a String, so its value is kept as text with no numeric check.
     */
    private String fbdiid;
    private String fbrandname;
    /**
     * fcreated and fmodified are unparsed strings; their format is whatever the setter received,
     * and nothing keeps fmodified from being set earlier than fcreated.
     */
    private String fcreated;
    private String fheader;
    private String fmodified;
    private String foperator;
    private String fproductcategory;
    private String fproductsubclass;
    /**
     * frecommended and fvalid are ints rather than booleans, so any int value is stored, and both
     * read 0 until set.
     */
    private int frecommended;
    private int fvalid;
    /**
     * limit and offset are Strings, so paging values such as "10" and "0" travel as text and are
     * not checked for being numeric.
     */
    private String limit;
    private String offset;
    /**
     * queryBeginDate and queryEndDate are plain strings; no method parses them or checks that they
     * form an ordered range.
     */
    private String queryBeginDate;
    private String queryEndDate;
    /**
     * tpicid is an int, so it reads as 0 until setTpicid is called, the same as an explicit 0.
     */
    private int tpicid;

    public String getFbdiid() {
        return fbdiid;
    }

    public String getFbrandname() {
        return fbrandname;
    }

    public String getFcreated() {
        return fcreated;
    }

    public String getFheader() {
        return fheader;
    }

    public String getFmodified() {
        return fmodified;
    }

    public String getFoperator() {
        return foperator;
    }

    public String getFproductcategory() {
        return fproductcategory;
    }

    public String getFproductsubclass() {
        return fproductsubclass;
    }

    public int getFrecommended() {
        return frecommended;
    }

    public int getFvalid() {
        return fvalid;
    }

    public String getLimit() {
        return limit;
    }

    public String getOffset() {
        return offset;
    }

    public String getQueryBeginDate() {
        return queryBeginDate;
    }

    public String getQueryEndDate() {
        return queryEndDate;
    }

    public int getTpicid() {
        return tpicid;
    }

    public void setFbdiid(String fbdiid) {
        this.fbdiid = fbdiid;
    }

    public void setFbrandname(String fbrandname) {
        this.fbrandname = fbrandname;
    }

    public void setFcreated(String fcreated) {
        this.fcreated = fcreated;
    }

    public void setFheader(String fheader) {
        this.fheader = fheader;
    }

    public void setFmodified(String fmodified) {
        this.fmodified = fmodified;
    }

    public void setFoperator(String foperator) {
        this.foperator = foperator;
    }

    public void setFproductcategory(String fproductcategory) {
        this.fproductcategory = fproductcategory;
    }

    public void setFproductsubclass(String fproductsubclass) {
        this.fproductsubclass = fproductsubclass;
    }

    public void setFrecommended(int frecommended) {
        this.frecommended = frecommended;
    }

    public void setFvalid(int fvalid) {
        this.fvalid = fvalid;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setQueryBeginDate(String queryBeginDate) {
        this.queryBeginDate = queryBeginDate;
    }

    public void setQueryEndDate(String queryEndDate) {
        this.queryEndDate = queryEndDate;
    }

    public void setTpicid(int tpicid) {
        this.tpicid = tpicid;
    }
}
