/*
 * Pairs a date string with a bonusNum string. Both are stored as text and returned unchanged by
 * their getters, with no parsing.
 */
package com.drareNix.tingche.bean;

@Keep
public class MonthRebate {
    private String date;
    private String bonusNum;

    public String getBonusNum() {
        return bonusNum;
    }

    public String getDate() {
        return date;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
