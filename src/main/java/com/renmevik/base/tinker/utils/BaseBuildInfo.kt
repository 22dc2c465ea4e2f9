/*
 * Base apk's Tinker id and message, fixed when the apk is built.
 */
package com.renmevik.base.tinker.utils

/**
 * 基准包信息，补丁不会改变这里的值
 */
object BaseBuildInfo {
    /**
     * A const copy of BuildInfo.TINKER_ID, set when this apk was built.
     */
    const val BASE_TINKER_ID = BuildInfo.TINKER_ID
    const val TEST_MESSAGE = "base apk message, not changed by patches"
}
