/*
 * Reports the active network type for NetworkManager's application.
 */
package com.renmevik.networkStatus.utils

import android.content.Context
import android.net.ConnectivityManager
import com.renmevik.networkStatus.NetworkManager
import com.renmevik.networkStatus.type.NetType

/**
 * 当前网络类型
 */
object NetworkUtils {

    @Suppress("DEPRECATION")
    fun getNetType(): NetType {
        // Throws if NetworkManager has no application yet.
        val manager = NetworkManager.getInstance().application!!
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo ?: return NetType.NONE
        if (!info.isConnected) {
            return NetType.NONE
        }
        if (info.type == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI
        }
        // A connected network that is not Wi-Fi is CMNET when its extra info equals cmnet,
        // ignoring case. Otherwise it is CMWAP, including when extra info is null.
        return if ("cmnet".equals(info.extraInfo, ignoreCase = true)) NetType.CMNET else NetType.CMWAP
    }
}
