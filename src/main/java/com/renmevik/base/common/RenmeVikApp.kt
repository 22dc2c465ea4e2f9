/*
 * Process-wide singleton that holds the latest location fix and reads the app's version info
 * through BaseApplication.mContext. Its companion also exposes a main-thread Handler and a debug
 * flag.
 */
package com.renmevik.base.common

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.renmevik.base.tinker.utils.BuildConfig

class RenmeVikApp private constructor(){
    private var location: AMapLocation? = null

    fun getLocation(): AMapLocation? {
        return location
    }

    fun setLocation(location: AMapLocation) {
        this.location = location
    }

    /**
     * Null until setLocation has been called; after that it wraps the stored fix's latitude and
     * longitude.
     */
    val currentLat: LatLng?
        get() {
            val location = this.location
            return if (location != null) {
                LatLng(location.latitude, location.longitude)
            } else null
        }

    val versionName: String
        get() = BaseApplication.mContext.packageManager.getPackageInfo(BaseApplication.mContext.packageName, 0).versionName

    /**
     * Below API 28 reads the int versionCode and from API 28 on reads longVersionCode; either is
     * returned as a decimal string.
     */
    val versionCode: String
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            BaseApplication.mContext.packageManager.getPackageInfo(BaseApplication.mContext.packageName, 0).versionCode.toString()
        } else {
            BaseApplication.mContext.packageManager.getPackageInfo(BaseApplication.mContext.packageName, 0).longVersionCode.toString()
        }

    companion object {
        var isDebug = BuildConfig.DEBUG
        val mHandler = Handler(Looper.getMainLooper())

        //懒加载单例
        val instance: RenmeVikApp by lazy { RenmeVikApp() }

        /**
         * Lets Java callers use instance(), which keeps the function's JVM name apart from the
         * property getter getInstance().
         */
        @JvmName("instance")
        fun getInstance() = instance

        @JvmName("mHandler")
        fun getMHandler() = mHandler
    }

}
