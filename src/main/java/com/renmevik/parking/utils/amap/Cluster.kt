/*
 * Groups MapPark items under one center point for map clustering. It also keeps the marker shown
 * for the group and an earlier position stored through setOldLatLng.
 */
package com.renmevik.parking.utils.amap

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.renmevik.parking.model.MapPark

class Cluster(latLng: LatLng) {
    private var mLatLng: LatLng = latLng
    private val mClusterItems: ArrayList<MapPark> = ArrayList()

    fun addClusterItem(clusterItem: MapPark) {
        this.mClusterItems.add(clusterItem)
    }

    fun getClusterCount(): Int {
        return this@Cluster.mClusterItems.size
    }

    fun getCenterLatLng(): LatLng {
        return mLatLng
    }

    private var mMarker: Marker? = null
    private var mOldLatLng: LatLng? = null

    fun setMarker(marker: Marker) {
        mMarker = marker
    }

    internal fun getMarker(): Marker? {
        return mMarker
    }

    /**
     * Returns the internal list itself, so items added later through addClusterItem also appear in
     * a list that a caller already holds.
     */
    fun getClusterItems(): List<MapPark> {
        return mClusterItems
    }

    fun setOldLatLng(latLng: LatLng) {
        mOldLatLng = latLng
    }

    fun getOldLatLng(): LatLng? {
        return mOldLatLng
    }
}
