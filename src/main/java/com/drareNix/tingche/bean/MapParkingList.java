/*
 * Wraps a single List of MapParkDetain, stored and returned by reference through its getter and
 * setter.
 */
package com.drareNix.tingche.bean;

import java.util.List;

@Keep
public class MapParkingList {
    private List<MapParkDetain> list;

    public List<MapParkDetain> getList() {
        return list;
    }

    public void setList(List<MapParkDetain> list) {
        this.list = list;
    }
}
