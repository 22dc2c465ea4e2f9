// Stand-in for orhanobut Logger's com.orhanobut.logger.AndroidLogAdapter (library not served): writes to logcat.
package com.orhanobut.logger;

import android.util.Log;

public class AndroidLogAdapter implements LogAdapter {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : "PRETTY_LOGGER", message);
    }
}
