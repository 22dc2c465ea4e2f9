/*
 * Builds the AMap settings this app reuses: a parsed parking coordinate, location-client options
 * for continuous or one-shot fixes, the style of the user's position dot, and driving route
 * planning. Route planning asks the activity for NAVI_PERMISSIONS first and opens the route page
 * only from the listener's onGranted callback.
 */
package com.renmevik.parking.utils.amap

import android.app.Activity
import android.graphics.Color

import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.callback.PermissionListener
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.parking.R

object AMapConfigUtils {
    /**
     * An alpha of 60 out of 255 keeps the border of the accuracy circle see-through, and
     * FILL_COLOR's alpha of 30 is fainter still.
     */
    val STROKE_COLOR: Int = Color.argb(60, 3, 145, 255)
    val FILL_COLOR: Int = Color.argb(30, 0, 0, 100)

    fun getParkingLatLng(lat: String,
                         lng: String): LatLng? {
        val reg = "[1-9]\\d*[.\\d]\\d*|0[.\\d]\\d*[1-9]\\d*"
        if (lat.matches(reg.toRegex()) && lng.matches(reg.toRegex())) {
            val latitude = lat.toDouble()
            val longitude = lng.toDouble()
            return LatLng(latitude, longitude)
        }
        return null
    }

    /**
     * 默认的连续定位配置
     */
    fun getDefaultOption(): AMapLocationClientOption {
        // Each call returns a new option object, so a caller can change it without affecting
        // another client's settings.
        val mOption = AMapLocationClientOption()
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 设置是否gps优先，只在高精度模式下有效
        mOption.isGpsFirst = true
        // 设置网络请求超时时间
        mOption.httpTimeOut = 30000
        // 设置定位间隔,单位毫秒
        mOption.interval = 20000
        // 设置是否返回地址信息
        mOption.isNeedAddress = true
        // 设置是否只定位一次
        mOption.isOnceLocation = false
        mOption.isOnceLocationLatest = false
        return mOption
    }

    /**
     * 单次定位方案
     * @return 定位配置
     */
    fun getSingleDefaultOption(): AMapLocationClientOption {
        // Uses the same settings as getDefaultOption except isOnceLocation, which is true here, so
        // the client stops after one fix.
        val mOption = AMapLocationClientOption()
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 设置是否gps优先，只在高精度模式下有效
        mOption.isGpsFirst = true
        // 设置网络请求超时时间
        mOption.httpTimeOut = 30000
        // 设置定位间隔,单位毫秒
        mOption.interval = 20000
        // 设置是否返回地址信息
        mOption.isNeedAddress = true
        // 设置是否只定位一次
        mOption.isOnceLocation = true
        mOption.isOnceLocationLatest = false
        return mOption
    }

    /**
     * 定位小蓝点，第一次进来是用默认的交互，以及定位的图标
     * @param isFirstLoc - 是否是第一次进入
     * @return MyLocationStyle
     */
    fun getUpLocationStyle(isFirstLoc: Boolean): MyLocationStyle {
        val myLocationStyle = MyLocationStyle()
        // 达到一种标记的作用
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.home_map_position))
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR)
        //设置圆形的边框粗细
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(FILL_COLOR)
        myLocationStyle.myLocationType(5)
        // This call replaces the type set just above, so the first entry ends with type 4 and
        // every other call ends with type 5.
        if (isFirstLoc) {
            myLocationStyle.myLocationType(4)
        } else {
            myLocationStyle.myLocationType(5)
        }
        return myLocationStyle
    }

    /**
     * 终点导航，一定要设置权限
     */
    fun routePlainToNavi(activity: BaseActivity,
                         sNode: NaviLatLng? = null,
                         eNode: NaviLatLng) {
        // When sNode is null, the route page receives a null start point.
        activity.handlePermission(NAVI_PERMISSIONS, routeListener(activity, sNode, eNode))
    }

    /**
     * 终点导航 (ViewBinding 页面), 与上面 BaseActivity 版本相同
     */
    fun routePlainToNavi(activity: BaseVBActivity<*>,
                         sNode: NaviLatLng? = null,
                         eNode: NaviLatLng) {
        activity.handlePermission(NAVI_PERMISSIONS, routeListener(activity, sNode, eNode))
    }

    /**
     * This array is declared after the methods that read it, but they only read it when a route is
     * requested, and by then the object is initialized.
     */
    private val NAVI_PERMISSIONS = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    )

    private fun routeListener(activity: Activity, sNode: NaviLatLng?, eNode: NaviLatLng) = object : PermissionListener {
        // 权限通过后打开高德的路线规划页面
        override fun onGranted() {
            // Only the coordinates of each node go into a Poi, with a null first argument and an
            // empty name.
            val start = sNode?.let { Poi(null, LatLng(it.latitude, it.longitude), "") }
            val end = Poi(null, LatLng(eNode.latitude, eNode.longitude), "")
            AmapNaviPage.getInstance().showRouteActivity(
                    activity,
                    AmapNaviParams(start, null, end, AmapNaviType.DRIVER),
                    null
            )
        }

        override fun onDenied(deniedPermissions: List<String>) {
        }
    }
}
