package com.drareNix.tingche.utils.maputils;

import com.amap.api.maps.model.Marker;
import com.drareNix.tingche.bean.MapPark;

import java.util.List;

/**
 * A cluster marker was tapped: the marker and every park it stands for.
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<MapPark> items);
}
