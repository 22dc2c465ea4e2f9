/*
 * Receives ConnectivityManager network callbacks and only logs them under the tag network. It
 * keeps no state and reports changes nowhere else.
 */
package com.renmevik.networkStatus.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

/**
 * Lollipop 及以上的网络变化回调，只记录日志
 */
class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Log.d("network", "onAvailable: $network")
    }

    override fun onLost(network: Network) {
        Log.d("network", "onLost: $network")
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Logs the capabilities, not the network they belong to.
        Log.d("network", "onCapabilitiesChanged: $networkCapabilities")
    }
}
