/*
 * Holds one consumer's contact and identity data: phone, user name, ID card number and photo, an
 * upgrade flag, and two separate sets of address fields. The unprefixed set (provinces, city,
 * area, address) carries names only. The user-prefixed set pairs each province, city and area name
 * with its own Id string. Nothing links the two sets, so they can describe different places. Every
 * field is a String with a plain getter and setter, so applyUpgrade and isXfconsumers are text
 * rather than booleans and are not checked.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class Consumer {
    /**
     * 详细地址
     */
    private String address;
    /**
     * 是否申请升级
     */
    private String applyUpgrade;
    private String area;
    private String city;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 身份证照片
     */
    private String idPhoto;
    private String isXfconsumers;
    private String phone;
    private String provinces;
    private String userAddress;
    private String userArea;
    /**
     * Each user-level name field has a matching Id string. Setting one never touches the other, so
     * a name and its Id stay consistent only if both are set.
     */
    private String userAreaId;
    private String userCity;
    private String userCityId;
    private String userName;
    private String userProvinces;
    private String userProvincesId;

    public String getAddress() {
        return address;
    }

    public String getApplyUpgrade() {
        return applyUpgrade;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdPhoto() {
        return idPhoto;
    }

    public String getIsXfconsumers() {
        return isXfconsumers;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserArea() {
        return userArea;
    }

    public String getUserAreaId() {
        return userAreaId;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserCityId() {
        return userCityId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProvinces() {
        return userProvinces;
    }

    public String getUserProvincesId() {
        return userProvincesId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyUpgrade(String applyUpgrade) {
        this.applyUpgrade = applyUpgrade;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores the number as given, with no validation or masking.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setIsXfconsumers(String isXfconsumers) {
        this.isXfconsumers = isXfconsumers;
    }

    /**
     * Stores the argument unchanged. No format or length check is made.
     */
    public void setPhone(String phoneTemp) {
        this.phone = phoneTemp;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public void setUserAreaId(String userAreaId) {
        this.userAreaId = userAreaId;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public void setUserCityId(String userCityId) {
        this.userCityId = userCityId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProvinces(String userProvinces) {
        this.userProvinces = userProvinces;
    }

    public void setUserProvincesId(String userProvincesId) {
        this.userProvincesId = userProvincesId;
    }
}
