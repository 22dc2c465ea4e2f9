/*
 * Wraps a list of YardBean entries. The list is null until set and is stored and returned by
 * reference.
 */
package com.drareNix.tingche.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class YardEntity {

    private List<YardBean> yardBeans;

    public List<YardBean> getYardBeans() {
        return yardBeans;
    }

    public void setYardBeans(List<YardBean> yardBeans) {
        this.yardBeans = yardBeans;
    }

}
