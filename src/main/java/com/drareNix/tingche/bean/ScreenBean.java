/*
 * Describes one entry with a title, two int values and three independent selection flags. Either
 * constructor builds it, and setters change any field afterwards.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

@Keep
public class ScreenBean {

    private int bg;
    private int icon;
    private String title;
    private boolean selectDc;
    private boolean selectBattery;
    private boolean selectShared;


    /**
     * Sets every field from its arguments. The parameters run title, icon, bg, then selectShared,
     * selectDc, selectBattery, which differs from the field order, so swapped booleans still
     * compile.
     */
    public ScreenBean(String title, int icon, int bg, boolean selectShared, boolean selectDc, boolean selectBattery) {
        this.title = title;
        this.icon = icon;
        this.bg = bg;
        this.selectShared = selectShared;
        this.selectDc = selectDc;
        this.selectBattery = selectBattery;
    }

    /**
     * Sets the three flags to false explicitly; booleans already default to false, so this matches
     * the six-argument form called with all flags false.
     */
    public ScreenBean(String title, int icon, int bg) {
        this.title = title;
        this.icon = icon;
        this.bg = bg;
        selectDc = selectBattery = selectShared = false;
    }

    public int getBg() {
        return bg;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelectBattery() {
        return selectBattery;
    }

    public boolean isSelectDc() {
        return selectDc;
    }

    public boolean isSelectShared() {
        return selectShared;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Each flag setter changes only its own flag, so several flags can be true at once.
     */
    public void setSelectBattery(boolean selectBattery) {
        this.selectBattery = selectBattery;
    }

    public void setSelectDc(boolean selectDc) {
        this.selectDc = selectDc;
    }

    public void setSelectShared(boolean selectShared) {
        this.selectShared = selectShared;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
