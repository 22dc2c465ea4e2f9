/*
 * Plain holder of one user's account data: twelve string fields covering identity, login name and
 * pass, real name, mobile, merchant and area ids, creation time, status values, photo and qrcode.
 * Every field has a matching getter and setter and no other logic. Values are stored and returned
 * unchanged, with no validation, trimming or parsing.
 */
package com.drareNix.tingche.bean;

@Keep
public class LoginBean {

    private String id;
    private String loginName;
    /**
     * Stored and returned as given, like every other field here. Nothing in this class transforms
     * or clears it.
     */
    private String loginPass;
    private String realName;
    private String mobile;
    private String merchantsId;
    /**
     * Held as text. Any date handling, such as ordering or formatting, has to parse it outside
     * this class.
     */
    private String createTime;
    /**
     * userStatus and userState are two separate fields with their own accessors. Setting one never
     * changes the other.
     */
    private String userStatus;
    private String userState;
    private String areaId;
    private String personPhoto;
    private String qrcode;

    public String getAreaId() {
        return areaId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public String getMerchantsId() {
        return merchantsId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserState() {
        return userState;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setMerchantsId(String merchantsId) {
        this.merchantsId = merchantsId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPersonPhoto(String personPhoto) {
        this.personPhoto = personPhoto;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
