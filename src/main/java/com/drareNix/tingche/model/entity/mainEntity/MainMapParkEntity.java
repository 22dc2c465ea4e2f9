/*
 * Wraps a list of MapPark objects; the getter hands back the stored list itself, or null before
 * setParks is called.
 */
package com.drareNix.tingche.model.entity.mainEntity;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.MapPark;

import java.util.List;

@Keep
public class MainMapParkEntity {
    private List<MapPark> parks;

    public List<MapPark> getParks() {
        return parks;
    }

    public void setParks(List<MapPark> parks) {
        this.parks = parks;
    }
}
