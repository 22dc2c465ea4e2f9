/*
 * Holds the Android connectivity-change broadcast action string as a compile-time constant.
 */
package com.renmevik.networkStatus.utils

object Constants {

    /**
     * 网络监听的具体地址 action
     */
    const val ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
}
