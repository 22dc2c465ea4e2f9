/*
 * Keeps a map from subscriber objects to their @Network-annotated methods, and calls those methods
 * when a connectivity broadcast arrives. registerObserver scans a subscriber once by reflection.
 * onReceive reads the current NetType from NetworkUtils, and post walks every subscriber,
 * filtering each method by its parameter type and by the netType its annotation asks for.
 * unregisterObserver drops one subscriber. unregisterAllObserver clears them all and unregisters
 * this receiver from the Application held by NetworkManager.
 */
package com.renmevik.networkStatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log

import com.renmevik.networkStatus.annotation.Network
import com.renmevik.networkStatus.bean.MethodManager
import com.renmevik.networkStatus.type.NetType
import com.renmevik.networkStatus.utils.NetworkUtils

/**
 * Description annotation 注册类  负责接收广播  分发事件回传
 */

internal class NetStateReceiver : BroadcastReceiver() {

    /**
     * Holds the type from the latest broadcast and is overwritten on each one.
     */
    private var netType: NetType = NetType.NONE

    /**
     * mutableMapOf keeps insertion order, so dispatch follows the order of registration. Keys are
     * matched by the subscriber's equals and hashCode.
     */
    private val networkList = mutableMapOf<Any, MutableList<MethodManager>>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.action!!.equals(ConnectivityManager.CONNECTIVITY_ACTION, true)) {
            netType = NetworkUtils.getNetType()
            post(netType)
        }
    }

    private fun post(netType: NetType) {
        networkList.forEach { entry ->
            val methodList = entry.value
            methodList.forEach {
                // The method's only parameter must accept the NetType object. A NetType or Any
                // parameter passes, while a String parameter is skipped silently.
                if (it.type.isAssignableFrom(netType.javaClass)) {
                    // A method annotated WIFI runs when the new type is WIFI or NONE, so it also
                    // hears about a disconnect, but it does not run for CMNET. A method annotated
                    // NONE runs on every change. Other annotation values are never called.
                    when (it.netType) {
                        NetType.NONE -> invoke(it, entry.key, netType)
                        NetType.WIFI -> if (netType == NetType.WIFI || netType == NetType.NONE) {
                            invoke(it, entry.key, netType)
                        }
                        NetType.CMWAP -> if (netType == NetType.CMWAP || netType == NetType.NONE) {
                            invoke(it, entry.key, netType)
                        }
                        NetType.CMNET -> if (netType == NetType.CMNET || netType == NetType.NONE) {
                            invoke(it, entry.key, netType)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * An exception thrown inside the subscriber's method is printed and swallowed, so the
     * remaining methods and subscribers are still called.
     */
    private fun invoke(method: MethodManager, subscriber: Any, netType: NetType) {
        val execute = method.method
        try {
            execute.invoke(subscriber, netType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A subscriber that is already in the map is not scanned again, so registering it twice still
     * means one call per change.
     */
    fun registerObserver(register: Any) {  //注册对象  订阅注解函数
        var mutableList = networkList[register]
        if (mutableList == null) {
            // If the scan throws, the map is left unchanged and nothing from that subscriber is
            // stored.
            mutableList = findAnnotationMethod(register)
            networkList[register] = mutableList
        }
    }

    private fun findAnnotationMethod(register: Any): MutableList<MethodManager> {
        val mutableList = mutableListOf<MethodManager>()
        val clazz: Class<*> = register.javaClass
        // getMethods returns only public methods, inherited ones included, so a private annotated
        // method is never found.
        val methods = clazz.methods
        methods.forEach {
            val annotation = it.getAnnotation(Network::class.java)
            if (annotation != null) {
                val genericReturnType = it.genericReturnType  //确定返回值

                // Kotlin 的 Unit 函数编译后返回类型为 void
                if (!"Unit".equals(genericReturnType.toString(), ignoreCase = true)
                    && !"void".equals(genericReturnType.toString(), ignoreCase = true)
                ) {
                    val errorMsg = it.name + "方法返回值不是 Unit"
                    Log.e("network", errorMsg)
                    throw IllegalArgumentException(errorMsg)
                }

                val parameterTypes = it.parameterTypes

                // Exactly one parameter is needed, because post passes the new NetType into it. A
                // method with zero or two parameters makes registration throw.
                if (parameterTypes.size != 1) {
                    val errorMsg = it.name + "方法参数不是无参"
                    throw IllegalArgumentException(errorMsg)
                }

                mutableList.add(
                    MethodManager(
                        parameterTypes[0],
                        annotation.netType,
                        it
                    )
                )

            }
        }
        return mutableList
    }

    /**
     * Removing an object that was never registered does nothing.
     */
    fun unregisterObserver(unregister: Any) { //判断不为空  移除该对象的注册事件

        if (!networkList.isNullOrEmpty()) {
            networkList.remove(unregister)
        }
    }

    fun unregisterAllObserver() {
        if (!networkList.isNullOrEmpty()) {
            networkList.clear()
        }
        //取消注册广播接收器
        val application = NetworkManager.getInstance().application
        try {
            // After this the receiver gets no broadcasts until init registers it again. The catch
            // covers the case where it was not registered.
            application?.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // 接收器未注册时无需取消
        }
    }


}
