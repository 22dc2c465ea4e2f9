package com.renmevik.base.tinker.utils

/**
 * 当前安装包的 Tinker 信息（与应用 BuildConfig 一致）
 */
object BuildInfo {
    const val TINKER_ID = "4.0.8"
    const val MESSAGE = "I am the base apk"
}
