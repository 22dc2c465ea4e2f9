package com.renmevik.base.common

import android.app.Application
import android.content.Context

/**
 * ARouter finds its generated route classes by scanning the APK's dex files at init, and keeps the names it found in
 * its own cache, which it reads instead while the app's version is unchanged. A host without dex files finds none, so
 * the start hands ARouter the same names through that cache before ARouter.init.
 */
object RouteIndex {

    private val ROUTE_CLASSES = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$tingche",
            "Interceptors\$\$tingche", "Providers\$\$tingche")
            .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }

    fun install(application: Application) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", ROUTE_CLASSES.toSet())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit()
    }
}
