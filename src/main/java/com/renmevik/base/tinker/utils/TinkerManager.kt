/*
 * Keeps the Tinker application-like object and an installed flag as process-wide state.
 * installTinker stores the object and sets the flag; setInstalled changes the flag directly, and
 * setApplicationLike replaces the object.
 */
package com.renmevik.base.tinker.utils

import com.renmevik.base.tinker.Log.MyLogImp
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.util.TinkerLog

/**
 * Tinker 初始化管理
 */
object TinkerManager {

    private const val TAG = "Tinker.TinkerManager"

    private var applicationLike: DefaultApplicationLike? = null
    private var isInstalled = false

    fun setApplicationLike(appLike: DefaultApplicationLike) {
        applicationLike = appLike
    }

    /**
     * 没有补丁会被加载，也就没有补丁引起的崩溃需要保护
     */
    fun initFastCrashProtect() {
    }

    fun setInstalled(installed: Boolean) {
        isInstalled = installed
    }

    /**
     * 已标记安装时不再重复安装
     */
    fun installTinker(appLike: DefaultApplicationLike) {
        // Once the flag is set, later calls only log and leave the stored object as it is, until
        // setInstalled(false) clears the flag.
        if (isInstalled) {
            TinkerLog.i(TAG, "install tinker, but has installed, ignore")
            return
        }
        applicationLike = appLike
        isInstalled = true
    }
}
