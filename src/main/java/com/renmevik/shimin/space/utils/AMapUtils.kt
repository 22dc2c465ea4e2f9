/*
 * Wraps AMap SDK setup in shared helpers: it turns coordinate strings into LatLng, builds location
 * client options for continuous or one-shot location, builds the my-location style, and starts
 * navigation. Navigation starts at the BaseActivity overload, which asks for location, storage and
 * phone-state permissions. Only after they are granted does it hand off to the Context overload,
 * which bundles the end point and the optional start point and routes to the navigation screen.
 * The two option builders differ only in isOnceLocation.
 */
package com.renmevik.shimin.space.utils

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.callback.PermissionListener
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.provider.arouter.utils.ARouterUtils

/**
 * 高德地图常用方法统一管理
 */
object AMapUtils {

    /**
     * Border color of the accuracy circle, with alpha 60 of 255; getUpLocationStyle pairs it with
     * a stroke width of 0F.
     */
    val STROKE_COLOR = Color.argb(60, 3, 145, 255)

    /**
     * Fill of the accuracy circle, with alpha 30 of 255.
     */
    val FILL_COLOR = Color.argb(30, 0, 0, 100)

    /**
     * 格式化停车场经纬度为AMap中使用的LatLng
     * @param lat 纬度字符串
     * @param lng 经度字符串
     * @return LatLng对象或null
     */
    fun getParkingLatLng(lat:String,lng:String): LatLng? {
        // Accepts unsigned decimals with at most one dot and at least two characters: "39.9",
        // "116.40" and "0.5" pass, while "-12.3", "5" and "0.0" do not.
        val regex = "[1-9]\\d*[.\\d]\\d*|0[.\\d]\\d*[1-9]\\d*"
        // String.matches needs the whole string to match, so spaces or a sign make the method
        // return null and callers must handle that.
        if(lat.matches(Regex(regex)) && lng.matches(Regex(regex))){
            return LatLng(lat.toDouble(),lng.toDouble())
        }else{
            return null
        }
    }

    /**
     * 获取默认配置
     * @return AMapLocationClientOption
     */
    fun getDefaultOption(): AMapLocationClientOption {
        // Continuous location with GPS preferred, a 20000 ms interval, a 30000 ms request timeout
        // and address info.
        return AMapLocationClientOption().apply {
            //设置定位模式为高精度模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否优先返回GPS定位结果
            isGpsFirst = true
            //设置请求超时时间，单位：毫秒
            httpTimeOut = 30000
            //设置定位间隔,单位毫秒
            interval = 20000
            //设置是否返回地址信息
            this.isNeedAddress = true
            //设置是否只定位一次
            this.isOnceLocation = false
            //设置是否获取最近的高精度定位结果
            this.isOnceLocationLatest = false
        }
    }

    /**
     * 获取默认配置，适用于单次定位
     * @return AMapLocationClientOption
     */
    fun getSingleDefaultOption(): AMapLocationClientOption {
        // Same settings as getDefaultOption except isOnceLocation = true, so the client is set up
        // for a single fix.
        return AMapLocationClientOption().apply {
            //设置定位模式为高精度模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否优先返回GPS定位结果
            this.isGpsFirst = true
            //设置请求超时时间，单位：毫秒
            this.httpTimeOut = 30000
            //设置定位间隔,单位毫秒
            this.interval = 20000
            //设置是否返回地址信息
            this.isNeedAddress = true
            //设置是否只定位一次
            this.isOnceLocation = true
            //设置是否获取最近的高精度定位结果
            this.isOnceLocationLatest = false
        }
    }

    /**
     * 自定义定位图标
     */
    fun getUpLocationStyle(isFirstLoc: Boolean): MyLocationStyle {
        //设置定位蓝点的Style
        return MyLocationStyle().apply {
            // 设置定位蓝点精度圆圈的边框颜色的方法。<br>
            strokeColor(STROKE_COLOR)
            //设置定位蓝点精度圆圈的边框宽度的方法。<br>
            strokeWidth(0F)
            // 设置定位蓝点精度圆圈的填充颜色的方法。<br>
            radiusFillColor(FILL_COLOR)
            // 定位蓝点的展示模式
            myLocationType(5)
            // The later myLocationType call replaces the one above, so the final type is 4 on the
            // first location and 5 otherwise.
            if (isFirstLoc) {
                // 首次定位使用的展示模式
                myLocationType(4)
            } else {
                myLocationType(5)
            }
        }
    }

    /**
     * 路线规划启动导航Activity
     */
    fun routePlainToNavi(activity: BaseActivity, sNode: NaviLatLng? = null, eNode: NaviLatLng) {
        // All five permissions are requested together; navigation starts only from onGranted.
        activity.handlePermission(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE), object : PermissionListener {
            // The cast to Context selects the other overload; without it the call would resolve to
            // this same method and request permissions again.
            override fun onGranted() {
                // 权限通过后启动导航
                routePlainToNavi(activity as Context, sNode, eNode)
            }

            // A denial ends the flow silently: nothing is started and no message is shown.
            override fun onDenied(deniedPermissions: List<String>) {
            }
        })
    }

    /**
     * 路线规划启动导航Activity
     */
    fun routePlainToNavi(context: Context, sNode: NaviLatLng? = null, eNode: NaviLatLng) {
        val bundle = Bundle()
        bundle.putParcelable("eNode", eNode)
        // A null start point is left out of the bundle, so the receiver sees no "sNode" key rather
        // than a null value.
        if (sNode != null) {
            bundle.putParcelable("sNode", sNode)
        }
        // The target screen is reached by its route path, not by class.
        ARouterUtils.getInstance().startParamsNavigation(context, "/app/AMapNaviActivity", bundle)
    }
}
