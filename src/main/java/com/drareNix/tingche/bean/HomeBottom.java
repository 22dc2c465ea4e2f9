/*
 * Wraps one response: a msg and a state string, a list of MapPark entries and a totalPage count,
 * each stored as given by its setter.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;
import java.util.List;

/**
 * 首页底部推荐网点信息
 */
@Keep
public class HomeBottom {

    private String msg;
    private String state;

    private List<MapPark> data;

    /**
     * 分页信息
     */
    private int totalPage;

    private int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored list itself, not a copy. It stays null until setData is called.
     */
    public List<MapPark> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public void setData(List<MapPark> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
