package com.drareNix.tingche.utils;

import android.util.Log;

/**
 * Logging of the older screens: messages and caught exceptions go to the log under the tag
 * "tingche"; nothing is shown to the user here.
 */
public class ErrorHandler {

    public static final String TAG = "tingche";
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void log(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void report(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** A caught exception: logged with its stack trace. */
    public void handle(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public void handleException(Throwable e) {
        handle(e);
    }

    public void handleError(Throwable e) {
        handle(e);
    }

    public void logError(Throwable e) {
        handle(e);
    }

    public void logException(Throwable e) {
        handle(e);
    }
}
