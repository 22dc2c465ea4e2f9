/*
 * Draws a driving route as a single polyline. points() lists the start point, then each step's
 * polyline coordinates in order, then the end point, all converted through AMapUtil. addToMap adds
 * that line and keeps a reference so removeFromMap can take it off. zoomToSpan frames the camera
 * around the same point list. The width must be set before addToMap, because the line is not
 * restyled afterwards.
 */
package com.renmevik.parking.utils.amap

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath

/**
 * 驾车路线图层: 把一条 DrivePath 的各段折线连成一条线画到地图上
 */
class DrivingRouteOverlay(
    private val context: Context,
    private val aMap: AMap,
    private val path: DrivePath,
    private val start: LatLonPoint,
    private val end: LatLonPoint,
    private val throughPoints: List<LatLonPoint>?
) {
    private var polyline: Polyline? = null
    private var routeWidth = 18f
    private var nodeIconVisible = true
    private var colorfulLine = false

    fun setNodeIconVisibility(visible: Boolean) {
        nodeIconVisible = visible
    }

    fun setIsColorfulline(colorful: Boolean) {
        colorfulLine = colorful
    }

    fun setRouteWidth(width: Float) {
        routeWidth = width
    }

    /**
     * Builds a new list on each call; addToMap and zoomToSpan each rebuild it rather than sharing
     * one copy.
     */
    private fun points(): List<LatLng> {
        val list = ArrayList<LatLng>()
        list.add(AMapUtil.instance.convertToLatLng(start))
        for (step in path.steps) {
            list.addAll(AMapUtil.instance.convertArrList(step.polyline))
        }
        list.add(AMapUtil.instance.convertToLatLng(end))
        return list
    }

    fun addToMap() {
        polyline = aMap.addPolyline(
            PolylineOptions().addAll(points()).width(routeWidth).color(Color.parseColor("#537edc"))
        )
    }

    fun removeFromMap() {
        // Calling this again, or before addToMap, does nothing, because polyline is null at that
        // point.
        polyline?.remove()
        polyline = null
    }

    fun zoomToSpan() {
        val builder = LatLngBounds.Builder()
        for (point in points()) {
            builder.include(point)
        }
        // 50 is the padding in pixels kept between the route's bounding box and the map edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
    }
}
