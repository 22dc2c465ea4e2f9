/*
 * Converts between the map's LatLng and the search services' LatLonPoint, keeping latitude and
 * longitude as given. It also formats a distance in meters into a short string for display.
 */
package com.renmevik.parking.utils.amap

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import java.text.DecimalFormat

class AMapUtil {
    companion object {
        val instance by lazy {
            AMapUtil()
        }
        @JvmName("instance") fun getInstance() = instance
    }

    /**
     * 转换为易读字符串
     * @param lenMeter 米
     * @return 字符串(xx米或xx公里)
     */
    fun getFriendlyLength(lenMeter: Int): String {
        // Above 10000 m, integer division drops the fraction, so 12345 gives 12 with the kilometer
        // suffix.
        if (lenMeter > 10000)  // 10 km
        {
            val dis = lenMeter / 1000
            return dis.toString() + ChString.kilometer
        }
        if (lenMeter > 1000) {
            val dis = lenMeter.toFloat() / 1000
            // Between 1001 and 10000 m one decimal is kept, so 1500 gives 1.5 and 10000 gives
            // 10.0.
            val fnum = DecimalFormat("##0.0")
            val dstr = fnum.format(dis.toDouble())
            return dstr + ChString.kilometer
        }
        if (lenMeter > 100) {
            // From 101 to 1000 m the value rounds down to a multiple of 50, so 237 gives 200.
            val dis = lenMeter / 50 * 50
            return dis.toString() + ChString.meter
        }
        var dis = lenMeter / 10 * 10
        // Up to 100 m it rounds down to a multiple of 10, and any value that truncates to 0, such
        // as 5 or 0, shows as 10.
        if (dis == 0) {
            dis = 10
        }
        return dis.toString() + ChString.meter
    }

    /**
     * 将地图坐标[LatLng] 转换为 经纬度坐标[LatLonPoint]
     * @param latlon [LatLng]
     * @return [LatLonPoint]
     */
    fun convertToLatLonPoint(latlon: LatLng): LatLonPoint {
        return LatLonPoint(latlon.latitude, latlon.longitude)
    }

    /**
     * 将经纬度 [LatLonPoint]转换为  [LatLng]
     * @param point [LatLonPoint]
     * @return [LatLng]
     */
    fun convertToLatLng(point: LatLonPoint): LatLng {
        return LatLng(point.latitude, point.longitude)
    }

    /**
     * 将 [LatLonPoint]类型 list 转换为 LatLng类型的list
     * @param shapes [LatLonPoint]类型 list
     * @return [LatLng] 类型 list
     */
    fun convertArrList(shapes: List<LatLonPoint>): List<LatLng> {
        // Presized to the input and filled in order, so the result matches shapes index by index.
        val lineShapes = ArrayList<LatLng>(shapes.size)
        for (point in shapes) {
            val latLngTemp = convertToLatLng(point)
            lineShapes.add(latLngTemp)
        }
        return lineShapes
    }

}
