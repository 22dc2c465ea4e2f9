/*
 * Network kinds; AUTO is the default value of the Network annotation.
 */
package com.renmevik.networkStatus.type

/**
 * 网络类型
 */
enum class NetType {
    AUTO,
    WIFI,
    CMNET,
    CMWAP,
    NONE
}
