/*
 * Holds a single MapParkingList in the field result, stored and returned as is, and null until the
 * setter runs.
 */
package com.drareNix.tingche.model.entity;

import com.drareNix.tingche.bean.Keep;
import com.drareNix.tingche.bean.MapParkingList;

@Keep
public class MapParkDetainEntity {
    private MapParkingList result;

    public MapParkingList getResult() {
        return result;
    }

    public void setResult(MapParkingList result) {
        this.result = result;
    }
}
