/*
 * Holds the application logic behind a Tinker hot-patch loader, which creates this delegate from
 * its class name and forwards lifecycle calls to it. onBaseContextAttached runs first and installs
 * MultiDex and Tinker before patched code is needed. onCreate later publishes the instance in the
 * companion object. Reading tinkerApplicationLike before onCreate has run hits an uninitialised
 * lateinit and throws.
 */
package com.renmevik.base.common

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.multidex.MultiDex

import com.renmevik.base.injection.component.AppComponent
import com.renmevik.base.tinker.Log.MyLogImp
import com.renmevik.base.tinker.utils.TinkerManager
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller

/**
 *包 名 ： com.renmevik.base.common
 */
class TinkerApplicationLike(application: Application,
                            tinkerFlags: Int,
                            tinkerLoadVerifyFlag: Boolean,
                            applicationStartElapsedTime: Long,
                            applicationStartMillisTime: Long,
                            tinkerResultIntent: Intent) : DefaultApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent){

    /**
     * Assigned only in initTinker, from Tinker.with(application), after installTinker has loaded
     * any patch.
     */
    private lateinit var mTinker: Tinker
     lateinit var appComponent : AppComponent

    companion object {
        /**
         * 获取TinkerApplicationLike
         */
         lateinit var tinkerApplicationLike: TinkerApplicationLike
    }


    /**
     * 绑定生命周期

     */
    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * The base context is attached before onCreate, so MultiDex and Tinker are ready before
     * classes from a secondary dex or a patch are loaded.
     */
    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        initTinker(base)
    }


    override fun onCreate() {
        super.onCreate()
        //获取当前的tinkerApplicationLike对象
        tinkerApplicationLike = this

        //依赖注入初始化
        initInjection()
    }


    /**
     * 初始化Tinker热修复

     */
    private fun initTinker(base: Context) {
        //傻瓜式接入
        MultiDex.install(base)
        //设置...
        TinkerManager.setApplicationLike(this)
        //初始化...
        TinkerManager.initFastCrashProtect()
        //初始化完成
        TinkerManager.setInstalled(true)
        //设置日志Logcat输出
        TinkerInstaller.setLogIml(MyLogImp())
        //加载补丁...
        TinkerManager.installTinker(this)
        //初始化成功
        mTinker = Tinker.with(application)
    }

    /**
     * 初始化依赖注入

     */
    private fun initInjection() {
    }

}
