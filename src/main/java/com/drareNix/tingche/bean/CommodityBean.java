/*
 * Holds one record of name, numbering, stock, brand, colours, time, state and several prices, all
 * as String fields with plain getters and setters. No value is validated or converted, so every
 * field stays text and may be null until set. @Keep holds the class and its members through code
 * shrinking.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class CommodityBean {
    private String name;
    /**
     * 网点头像
     */
    private String head;
    /**
     * 配件编号
     */
    private String num;
    private String artNo;
    /**
     * One of four separate price strings, along with buyingPrice, cooperationPrice and
     * sellingPrice. None is derived from another here, so setting one leaves the others unchanged.
     */
    private String setPrice;
    /**
     * 配件库存
     */
    private String stock;
    private String brand;
    private String colors;
    private String time;
    private String buyingPrice;
    /**
     * 合作价
     */
    private String cooperationPrice;
    /**
     * Free text. No set of allowed values is defined or enforced in this class.
     */
    private String state;
    /**
     * 标准售价
     */
    private String sellingPrice;

    public String getArtNo() {
        return artNo;
    }

    public String getBrand() {
        return brand;
    }

    public String getBuyingPrice() {
        return buyingPrice;
    }

    public String getColors() {
        return colors;
    }

    public String getCooperationPrice() {
        return cooperationPrice;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSetPrice() {
        return setPrice;
    }

    public String getState() {
        return state;
    }

    public String getStock() {
        return stock;
    }

    /**
     * Returned as the raw string. No date format is parsed or checked.
     */
    public String getTime() {
        return time;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuyingPrice(String buyingPrice) {
        this.buyingPrice = buyingPrice;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setCooperationPrice(String cooperationPrice) {
        this.cooperationPrice = cooperationPrice;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSetPrice(String setPrice) {
        this.setPrice = setPrice;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
