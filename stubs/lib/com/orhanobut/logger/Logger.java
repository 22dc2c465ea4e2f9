// Stand-in for orhanobut Logger's com.orhanobut.logger.Logger (library not served): holds the log adapters.
package com.orhanobut.logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {

    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        adapters.add(adapter);
    }
}
