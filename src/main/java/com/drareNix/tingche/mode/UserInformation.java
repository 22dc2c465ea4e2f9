/*
 * Holds nineteen String fields with one getter and one setter each and no other logic. Nothing is
 * derived or checked: a setter stores its argument as given, null included, and a getter returns
 * that reference unchanged. On an instance made with the implicit no-argument constructor, every
 * getter returns null until its setter runs.
 */
package com.drareNix.tingche.mode;

import com.drareNix.tingche.bean.Keep;

@Keep
public class UserInformation {
    private String address; //地址
    private String area; //区
    private String autograph;
    /**
     * Kept as a String, so no date format is enforced; whatever text is set comes back unchanged.
     */
    private String birthday; //生日
    /**
     * Only a String is held; no image data is loaded or checked here.
     */
    private String businessIcensePhoto; //营业执照照片
    private String city; //市
    /**
     * A String rather than a number or enum, so any value, empty or null included, is accepted.
     */
    private String customerSex; //性别
    /**
     * The id is a String, so two ids must be compared with equals rather than ==.
     */
    private String id; //id
    private String introduce;
    /**
     * Stored apart from phone; setting one never changes the other.
     */
    private String merchantPhone; //商户联系电话
    private String nickName; //商店名称
    private String organizationCode; //机构代码
    private String personPhoto; //个人图片
    private String phone; //电话
    private String provinces; //省
    /**
     * One String field, so several photos, if present, have to be packed into a single string by
     * the caller.
     */
    private String storePhotos; //门店照片
    private String typeName; //门店类型
    private String userName; //用户名
    private String vendorName; //商户名

    /**
     * Getters apply no default, so a field that was never set returns null.
     */
    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBusinessIcensePhoto() {
        return businessIcensePhoto;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getPersonPhoto() {
        return personPhoto;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getStorePhotos() {
        return storePhotos;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getVendorName() {
        return vendorName;
    }

    /**
     * Setters neither trim nor validate; passing null clears the field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusinessIcensePhoto(String businessIcensePhoto) {
        this.businessIcensePhoto = businessIcensePhoto;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setPersonPhoto(String personPhoto) {
        this.personPhoto = personPhoto;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public void setStorePhotos(String storePhotos) {
        this.storePhotos = storePhotos;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Set separately from nickName; nothing here keeps the two consistent.
     */
    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
