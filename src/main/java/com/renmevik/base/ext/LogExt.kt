/*
 * Wraps android.util.Log with a fixed default tag and turns a null message into an empty string
 * before logging.
 */
package com.renmevik.base.ext

import android.util.Log

/**
 * 日志扩展：tag 为字符串时原样使用，否则取其类名
 */
private const val TAG = "RenmeVik"

/**
 * e.g. passing an Activity instance as tag gives that class's simple name.
 */
private fun tagOf(tag: Any): String = tag as? String ?: tag.javaClass.simpleName

fun logDebug(msg: String?) = Log.d(TAG, msg ?: "")

fun logDebug(tag: Any, msg: String?) = Log.d(tagOf(tag), msg ?: "")

fun logInfo(tag: Any, msg: String?) = Log.i(tagOf(tag), msg ?: "")

fun logWarn(msg: String?) = Log.w(TAG, msg ?: "")

/**
 * e defaults to null, so callers can log a warning without a throwable.
 */
fun logWarn(tag: Any, msg: String?, e: Throwable? = null) = Log.w(tagOf(tag), msg ?: "", e)

fun logError(tag: Any, msg: String?) = Log.e(tagOf(tag), msg ?: "")

fun logError(owner: Any, tag: String, msg: String?) = Log.e(tag, msg ?: "")
