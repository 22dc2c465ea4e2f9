/*
 * Holds one goods record as plain fields, each with its own getter and setter. Every value is
 * stored as a String except the sales count, so price, stock and total arrive and leave as text.
 * Any sum or comparison on them needs parsing first, since no method here checks, converts or
 * derives a value. Fields stay null until set.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class Commodity {
    private String commodityDescription;
    private String commodityImages;
    private String commodityName;
    private String commodityNumber;
    /**
     * 商品图片
     */
    private String goodsPhotos;
    /**
     * 商品价格
     */
    private String goodsPrice;
    /**
     * 商品id
     */
    private String id;
    /**
     * 商品库存
     */
    private String inventory;
    private String merchantsName;
    /**
     * 商品销量
     */
    private int sales;

    private String total;
    private String typeName;

    public String getCommodityDescription() {
        return commodityDescription;
    }

    public String getCommodityImages() {
        return commodityImages;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNumber() {
        return commodityNumber;
    }

    public String getGoodsPhotos() {
        return goodsPhotos;
    }

    /**
     * Returns the price exactly as stored, as text, or null if it was never set. Nothing here
     * formats or rounds it.
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getId() {
        return id;
    }

    public String getInventory() {
        return inventory;
    }

    public String getMerchantsName() {
        return merchantsName;
    }

    /**
     * The only getter returning a primitive, so an unset count reads as 0 rather than null like
     * the String getters.
     */
    public int getSales() {
        return sales;
    }

    public String getTotal() {
        return total;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCommodityDescription(String commodityDescription) {
        this.commodityDescription = commodityDescription;
    }

    public void setCommodityImages(String commodityImages) {
        this.commodityImages = commodityImages;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNumber(String commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public void setGoodsPhotos(String goodsPhotos) {
        this.goodsPhotos = goodsPhotos;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setMerchantsName(String merchantsName) {
        this.merchantsName = merchantsName;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
