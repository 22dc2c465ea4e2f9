/*
 * Forwards each Tinker log call to android.util.Log at the matching level; printErrStackTrace logs
 * at error level with the throwable attached.
 */
package com.renmevik.base.tinker.Log

import android.util.Log
import com.tencent.tinker.lib.util.TinkerLog

/**
 * Tinker 日志输出到 Logcat
 */
class MyLogImp : TinkerLog.TinkerLogImp {

    /**
     * A null message gives an empty string. With no arguments the message passes through
     * unchanged, so a literal % is not parsed. For example, "took %d ms" with 12 gives "took 12
     * ms".
     */
    private fun format(msg: String?, obj: Array<out Any?>?): String =
        if (msg == null) "" else if (obj == null || obj.isEmpty()) msg else String.format(msg, *obj)

    override fun v(tag: String?, msg: String?, vararg obj: Any?) {
        Log.v(tag, format(msg, obj))
    }

    override fun i(tag: String?, msg: String?, vararg obj: Any?) {
        Log.i(tag, format(msg, obj))
    }

    override fun w(tag: String?, msg: String?, vararg obj: Any?) {
        Log.w(tag, format(msg, obj))
    }

    override fun d(tag: String?, msg: String?, vararg obj: Any?) {
        Log.d(tag, format(msg, obj))
    }

    override fun e(tag: String?, msg: String?, vararg obj: Any?) {
        Log.e(tag, format(msg, obj))
    }

    override fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj: Any?) {
        Log.e(tag, format(format, obj), tr)
    }
}
