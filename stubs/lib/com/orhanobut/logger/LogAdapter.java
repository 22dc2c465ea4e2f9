// Stand-in for orhanobut Logger's com.orhanobut.logger.LogAdapter (library not served).
package com.orhanobut.logger;

public interface LogAdapter {

    void log(int priority, String tag, String message);
}
