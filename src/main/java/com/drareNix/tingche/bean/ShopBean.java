/*
 * Holds one shop goods entry as a mutable bean: ids, names, images, count and price, all as
 * strings, plus a local selection flag. It is not Parcelable, so it cannot be written into a
 * Parcel the way the other beans here are. Getters and setters copy values straight through,
 * without parsing or checks.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class ShopBean {

    private String status;
    private String creattime;
    private String goodsImages;
    private String goodsId;
    private String number;
    private String businessId;
    private String id;
    private String purchaserId;
    private String goodsPhotos;
    private String vendorName;
    private String goodsName;
    /**
     * Stored as text, like number. A caller doing arithmetic must parse it first and deal with
     * empty or non-numeric values itself.
     */
    private String price;
    private String categoryName;
    private String specificationsName;

    //辅助字段,是否选择
    private boolean isSelected;

    public String getBusinessId() {
        return businessId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreattime() {
        return creattime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPhotos() {
        return goodsPhotos;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchaserId() {
        return purchaserId;
    }

    public String getSpecificationsName() {
        return specificationsName;
    }

    public String getStatus() {
        return status;
    }

    public String getVendorName() {
        return vendorName;
    }

    /**
     * The field starts false, so a new entry reads as unselected until setSelected(true) is
     * called. This getter and setSelected together form the property named selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPhotos(String goodsPhotos) {
        this.goodsPhotos = goodsPhotos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchaserId(String purchaserId) {
        this.purchaserId = purchaserId;
    }

    /**
     * Changes only this entry's flag; no other entry or list is touched.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpecificationsName(String specificationsName) {
        this.specificationsName = specificationsName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
