/*
 * Observer callback: connect receives the network type, and onDisconnect signals lost connection.
 */
package com.renmevik.networkStatus.listener

import com.renmevik.networkStatus.type.NetType

/**
 * @desc : 用一个接口去当做一个观察者，定义两个接口，一个是去连接，一个是去断开
 */
interface NetChangeObserver {

    fun connect(netType: NetType)

    fun onDisconnect()
}
