package com.drareNix.tingche.application;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, shared by the older screens for delayed work.
 */
public class AppHandler {

    private static Handler handler;

    public static void init(Context context) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
    }

    /** The main-thread Handler; made on first use when init has not run. */
    public static Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
