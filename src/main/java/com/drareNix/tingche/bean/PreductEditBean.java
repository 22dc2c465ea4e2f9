/*
 * Holds one editable record in thirty-five private fields, each paired with a getter that returns
 * it and a setter that stores its argument as given. The int fields default to 0 and the String
 * fields to null, and property is an untyped list. No method checks ranges, parses text or copies
 * the list, so every conversion and validation falls to the callers that fill and read the object.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class PreductEditBean {

    /**
     * fbrand is an int and fbrandname is text beside it; setting one leaves the other unchanged,
     * so updating only one can leave the pair out of step.
     */
    private int fbrand;
    private String fbrandname;
    private String feffectsshow;
    /**
     * fmaterial and fmaterialname are set independently in the same way, so changing the int does
     * not change the name or the reverse.
     */
    private int fmaterial;
    private String fmaterialname;
    /**
     * The four price fields (fpackageprice, fpartnerprice, fretailprice, fwholesaleprice) are
     * Strings, so a value such as "12.50" is stored as text. Comparing or summing them needs
     * parsing, and a null or non-numeric value passes through untouched.
     */
    private String fpackageprice;
    private String fpartnerprice;
    private int fplace;
    private int fproduct;
    private String fproducteffectsimage;
    private String fproductinfo;
    private String fproductitemno;
    private String fproductmainimage;
    private String fproductmodel;
    private String fproductmodelingimage;
    private String fproductname;
    /**
     * An unset fproductnum reads as 0, which the getter cannot tell apart from an explicit 0.
     */
    private int fproductnum;
    private String fproductothermaterial;
    private String fproductshow;
    /**
     * fproductstatus and fpsid are ints that default to 0, so an unset value and a stored 0 look
     * the same to a reader.
     */
    private int fproductstatus;
    private int fpsid;
    private String fretailprice;
    /**
     * fstyle and fstylename are independent fields, so setting the int does not refresh the name.
     */
    private int fstyle;
    private String fstylename;
    /**
     * ftitle and ftitlename are both Strings and are set separately; neither setter touches the
     * other field.
     */
    private String ftitle;
    private String ftitlename;
    private String fwarrantytime;
    private String fwholesaleprice;
    /**
     * isnewproduct is an int rather than a boolean, so any int value can be stored and returned,
     * not only 0 and 1.
     */
    private int isnewproduct;
    /**
     * limit, offset and pageSize are Strings, so a value like "20" is stored as text and nothing
     * checks that it is numeric or non-negative.
     */
    private String limit;
    private String offset;
    private String pageSize;
    /**
     * property is typed List<Object>, so its elements carry no compile-time type and callers must
     * check or cast each one.
     */
    private List<Object> property;
    /**
     * The query dates are unparsed strings; nothing here checks their format or that
     * queryBeginDate comes before queryEndDate.
     */
    private String queryBeginDate;
    private String queryEndDate;

    public int getFbrand() {
        return fbrand;
    }

    public String getFbrandname() {
        return fbrandname;
    }

    public String getFeffectsshow() {
        return feffectsshow;
    }

    public int getFmaterial() {
        return fmaterial;
    }

    public String getFmaterialname() {
        return fmaterialname;
    }

    public String getFpackageprice() {
        return fpackageprice;
    }

    public String getFpartnerprice() {
        return fpartnerprice;
    }

    public int getFplace() {
        return fplace;
    }

    public int getFproduct() {
        return fproduct;
    }

    public String getFproducteffectsimage() {
        return fproducteffectsimage;
    }

    public String getFproductinfo() {
        return fproductinfo;
    }

    public String getFproductitemno() {
        return fproductitemno;
    }

    public String getFproductmainimage() {
        return fproductmainimage;
    }

    public String getFproductmodel() {
        return fproductmodel;
    }

    public String getFproductmodelingimage() {
        return fproductmodelingimage;
    }

    public String getFproductname() {
        return fproductname;
    }

    public int getFproductnum() {
        return fproductnum;
    }

    public String getFproductothermaterial() {
        return fproductothermaterial;
    }

    public String getFproductshow() {
        return fproductshow;
    }

    public int getFproductstatus() {
        return fproductstatus;
    }

    public int getFpsid() {
        return fpsid;
    }

    public String getFretailprice() {
        return fretailprice;
    }

    public int getFstyle() {
        return fstyle;
    }

    public String getFstylename() {
        return fstylename;
    }

    public String getFtitle() {
        return ftitle;
    }

    public String getFtitlename() {
        return ftitlename;
    }

    public String getFwarrantytime() {
        return fwarrantytime;
    }

    public String getFwholesaleprice() {
        return fwholesaleprice;
    }

    public int getIsnewproduct() {
        return isnewproduct;
    }

    public String getLimit() {
        return limit;
    }

    public String getOffset() {
        return offset;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through this reference change
     * the object's contents; the result is null if setProperty was never called.
     */
    public List<Object> getProperty() {
        return property;
    }

    public String getQueryBeginDate() {
        return queryBeginDate;
    }

    public String getQueryEndDate() {
        return queryEndDate;
    }

    public void setFbrand(int fbrand) {
        this.fbrand = fbrand;
    }

    public void setFbrandname(String fbrandname) {
        this.fbrandname = fbrandname;
    }

    public void setFeffectsshow(String feffectsshow) {
        this.feffectsshow = feffectsshow;
    }

    public void setFmaterial(int fmaterial) {
        this.fmaterial = fmaterial;
    }

    public void setFmaterialname(String fmaterialname) {
        this.fmaterialname = fmaterialname;
    }

    public void setFpackageprice(String fpackageprice) {
        this.fpackageprice = fpackageprice;
    }

    public void setFpartnerprice(String fpartnerprice) {
        this.fpartnerprice = fpartnerprice;
    }

    public void setFplace(int fplace) {
        this.fplace = fplace;
    }

    public void setFproduct(int fproduct) {
        this.fproduct = fproduct;
    }

    public void setFproducteffectsimage(String fproducteffectsimage) {
        this.fproducteffectsimage = fproducteffectsimage;
    }

    public void setFproductinfo(String fproductinfo) {
        this.fproductinfo = fproductinfo;
    }

    public void setFproductitemno(String fproductitemno) {
        this.fproductitemno = fproductitemno;
    }

    public void setFproductmainimage(String fproductmainimage) {
        this.fproductmainimage = fproductmainimage;
    }

    public void setFproductmodel(String fproductmodel) {
        this.fproductmodel = fproductmodel;
    }

    public void setFproductmodelingimage(String fproductmodelingimage) {
        this.fproductmodelingimage = fproductmodelingimage;
    }

    public void setFproductname(String fproductname) {
        this.fproductname = fproductname;
    }

    public void setFproductnum(int fproductnum) {
        this.fproductnum = fproductnum;
    }

    public void setFproductothermaterial(String fproductothermaterial) {
        this.fproductothermaterial = fproductothermaterial;
    }

    public void setFproductshow(String fproductshow) {
        this.fproductshow = fproductshow;
    }

    public void setFproductstatus(int fproductstatus) {
        this.fproductstatus = fproductstatus;
    }

    public void setFpsid(int fpsid) {
        this.fpsid = fpsid;
    }

    public void setFretailprice(String fretailprice) {
        this.fretailprice = fretailprice;
    }

    public void setFstyle(int fstyle) {
        this.fstyle = fstyle;
    }

    public void setFstylename(String fstylename) {
        this.fstylename = fstylename;
    }

    public void setFtitle(String ftitle) {
        this.ftitle = ftitle;
    }

    public void setFtitlename(String ftitlename) {
        this.ftitlename = ftitlename;
    }

    public void setFwarrantytime(String fwarrantytime) {
        this.fwarrantytime = fwarrantytime;
    }

    public void setFwholesaleprice(String fwholesaleprice) {
        this.fwholesaleprice = fwholesaleprice;
    }

    public void setIsnewproduct(int isnewproduct) {
        this.isnewproduct = isnewproduct;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getProperty; passing null clears it.
     */
    public void setProperty(List<Object> property) {
        this.property = property;
    }

    public void setQueryBeginDate(String queryBeginDate) {
        this.queryBeginDate = queryBeginDate;
    }

    public void setQueryEndDate(String queryEndDate) {
        this.queryEndDate = queryEndDate;
    }
}
