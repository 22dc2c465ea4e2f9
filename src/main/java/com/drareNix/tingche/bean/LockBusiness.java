/*
 * Plain holder of seven string fields describing one account, such as its total, user account,
 * nick name, photo and vendor name. Each field has a getter and a setter and no other logic, so
 * values pass through exactly as set.
 */
package com.drareNix.tingche.bean;

/**
 * 地锁主
 */

@Keep
public class LockBusiness {

    /**
     * Kept as a String even though it is named total. Any arithmetic or comparison needs the
     * caller to parse it first, and that parse fails on null or non-numeric text.
     */
    private String total;
    private String id;
    private String userAccount;
    private String nickName;
    private String personPhoto;
    /**
     * The field and its accessors keep this spelling. Renaming any one of them breaks code that
     * uses the current name.
     */
    private String comsumersType;
    private String vendorName;

    public String getComsumersType() {
        return comsumersType;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public String getTotal() {
        return total;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setComsumersType(String comsumersType) {
        this.comsumersType = comsumersType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonPhoto(String personPhoto) {
        this.personPhoto = personPhoto;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
