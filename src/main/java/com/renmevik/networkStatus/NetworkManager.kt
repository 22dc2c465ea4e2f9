/*
 * Gives the whole process one entry point for watching the network, holding the Application and a
 * single NetStateReceiver. init must run first: it stores the Application and registers the
 * receiver for connectivity broadcasts. From Lollipop on, it also registers a NetworkCallbackImpl
 * with ConnectivityManager. Calls to register or unregister observers are passed on to the
 * receiver.
 */
package com.renmevik.networkStatus

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build

import com.renmevik.networkStatus.core.NetworkCallbackImpl

/**
 * Description 网络状态检测
 */
class NetworkManager {

    private var app: Application? = null

    /**
     * Reading this before init throws instead of returning null, so a null check with ?. at a call
     * site never sees null from it.
     */
    var application: Application?
        get() = app
            ?: throw RuntimeException("networkManager 未 init")
        set(value) {
            app = value
        }

    /**
     * Created with the manager, so objects can register before init, but they get no calls until
     * init registers the receiver.
     */
    private val receiver: NetStateReceiver = NetStateReceiver()


    /**
     * 调用   NetworkManager.getInstance().init(this)
     */
    fun init(application: Application) { //获取 应用的上下文
        this.application = application

        // From Lollipop on, changes also come through NetworkCallbackImpl. Every version registers
        // the receiver for CONNECTIVITY_ACTION broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            val callback = NetworkCallbackImpl()
            val request = NetworkRequest.Builder().build()
            val connectivityManager = NetworkManager.getInstance().application!!.getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager?.registerNetworkCallback(request, callback)

        } else {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            application.registerReceiver(receiver, filter)
        }
    }

    fun registerObserver(register: Any) {  //注册对象  订阅注解函数
        receiver.registerObserver(register)
    }

    fun unregisterObserver(unregister: Any) {
        receiver.unregisterObserver(unregister)
    }


    fun unregisterAllObserver() {
        receiver.unregisterAllObserver()
    }

    companion object {

        fun getInstance(): NetworkManager {  // 直接返回全局唯一 对象
            return lazyInstance
        }

        /**
         * Kotlin's default lazy is synchronized, so the first call from any thread creates the one
         * shared instance.
         */
        private val lazyInstance: NetworkManager by lazy { //懒加载
            NetworkManager()
        }

    }

}
