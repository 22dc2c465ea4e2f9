package com.renmevik.parking.utils.amap

import com.amap.api.maps.model.Marker
import com.renmevik.parking.model.MapPark

/**
 * 聚合标记点被点击监听
 * */
interface ClusterClickListener {
    /**
     * 返回聚合中所有车场
     * */
    fun onClick(marker: Marker, clusterItems: List<MapPark>)
}
