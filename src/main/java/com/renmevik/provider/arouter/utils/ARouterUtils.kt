/*
 * Wraps ARouter navigation calls behind a lazily created shared instance. Each method builds a
 * postcard from a path or URI and navigates. startParamsNavigation attaches a Bundle and answers
 * an interception by opening the login route, while the green-channel methods skip interceptors
 * entirely.
 */
package com.renmevik.provider.arouter.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.renmevik.provider.arouter.path.ARouterPath

/**
 * ARouter 工具类
 */
class ARouterUtils {


    fun startNavigation(url: String) {
        ARouter.getInstance().build(url).navigation()
    }

    fun startUrlNavigation(url: String) {
        // Parsing to a Uri lets a full link string be routed instead of a bare path.
        val navigation: Uri = Uri.parse(url)
        ARouter.getInstance().build(navigation).navigation()
    }


    /**
     * 跳转
     *
     * @param url
     * @param bundle
     */
    fun startParamsNavigation(context: Context, url: String, bundle: Bundle) {
        ARouter.getInstance().build(url).with(bundle).navigation(context, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
            }

            // When an interceptor stops this navigation, the login screen opens instead of the
            // target.
            override fun onInterrupt(postcard: Postcard?) {
                startLoginActivity()
            }

        })
    }


    /**
     *  路径:  user模块.android模块.LoginActivity
     *  使用 静态方法提供 快速跳转 路由
     */
    fun startLoginActivity() {
        // The green channel keeps interceptors from running here, so opening the login screen
        // cannot itself be intercepted.
        ARouter.getInstance()
                .build(ARouterPath.User.ACTIVITY_URL_LOGIN)
                .greenChannel()
                .navigation()
    }


    fun startNavigationGreen(url: String) {
        ARouter.getInstance()
                .build(url)
                .greenChannel()
                .navigation()
    }

    companion object {
        /**
         * Created on first access; lazy's default mode synchronizes that first creation.
         */
        val instance: ARouterUtils by lazy { ARouterUtils() }

        /**
         * Renamed on the JVM because the instance property's getter already takes the name
         * getInstance; Java sees this function as instance().
         */
        @JvmName("instance")
        fun getInstance() = instance
    }

    /**
     * 使用 ARouter 使用通用回调
     */
    fun startNavigationForListener(mContext: Activity, url: String) {
        ARouter.getInstance().build(url)
            .navigation(mContext, object : NavCallback() {
                override fun onLost(postcard: Postcard?) {}

                override fun onFound(postcard: Postcard?) {}

                override fun onInterrupt(postcard: Postcard?) {}

                override fun onArrival(postcard: Postcard) {
                    val group = postcard.group
                    val path = postcard.path
                }
            })
    }

}
