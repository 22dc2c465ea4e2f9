// Stand-in for the AMap map SDK's CameraUpdate: a camera change made by CameraUpdateFactory, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this update, starting from current on the given map. */
    abstract CameraPosition apply(AMap map, CameraPosition current);
}
