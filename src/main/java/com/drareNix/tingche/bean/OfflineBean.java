/*
 * Describes one offline data entry for a city: its id, name, type, package size, progress and
 * state. Further entries of the same type can nest under childCities, which forms a tree.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.ArrayList;

@Keep
public class OfflineBean {
    /**
     * Children use this same class, so walking the whole tree means recursing. A null or empty
     * list ends the recursion on that branch.
     */
    private ArrayList<OfflineBean> childCities;
    private int cityID;//城市id
    private String cityName;//城市名称
    private int cityType;//城市类型
    /**
     * The size is kept as text, so sizes cannot be compared or summed numerically without parsing.
     */
    private String dataSize;//数据包大小
    private int ratio;//完成度
    private int state;//下载状态


    public ArrayList<OfflineBean> getChildCities() {
        return childCities;
    }

    public int getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityType() {
        return cityType;
    }

    public String getDataSize() {
        return dataSize;
    }

    public int getRatio() {
        return ratio;
    }

    public int getState() {
        return state;
    }

    public void setChildCities(ArrayList<OfflineBean> childCities) {
        this.childCities = childCities;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setState(int state) {
        this.state = state;
    }
}
