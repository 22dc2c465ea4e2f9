/*
 * Reads the active network from ConnectivityManager and reduces it to none, Wi-Fi or mobile.
 * isNetWorkAvailable is true for any state except NETWORK_NONE. There is a single lazy instance.
 */
package com.renmevik.base.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态工具：getNetworkState 返回 NETWORK_NONE、NETWORK_WIFI 或 NETWORK_MOBILE
 */
class NetWorkUtils private constructor() {

    fun isNetWorkAvailable(context: Context): Boolean = getNetworkState(context) != NETWORK_NONE

    @Suppress("DEPRECATION")
    fun getNetworkState(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // A missing service, no active network, or a network that is not yet connected all count
        // as none.
        if (info == null || !info.isConnected) {
            return NETWORK_NONE
        }
        // Any connected type other than Wi-Fi, Ethernet included, is reported as NETWORK_MOBILE.
        return if (info.type == ConnectivityManager.TYPE_WIFI) NETWORK_WIFI else NETWORK_MOBILE
    }

    companion object {
        const val NETWORK_NONE = 0
        const val NETWORK_WIFI = 1
        const val NETWORK_MOBILE = 2

        val instance: NetWorkUtils by lazy { NetWorkUtils() }
    }
}
