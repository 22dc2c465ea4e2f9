// Stand-in for Tinker's com.tencent.tinker.lib.util.TinkerLog (library not served): the log sink the app can replace.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {

    public interface TinkerLogImp {

        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    private static TinkerLogImp imp;

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp;
    }

    /**
     * Only the info level is forwarded in this stub. Tinker's TinkerLog also has static v, d, w, e
     * and printErrStackTrace.
     */
    public static void i(String tag, String msg, Object... obj) {
        if (imp != null) imp.i(tag, msg, obj);
        else Log.i(tag, obj == null || obj.length == 0 ? msg : String.format(msg, obj));
    }
}
