// Stand-in for the AMap search SDK's AMapException: a search failure with its error code (1000 = success).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search service could not be reached or answered with something unreadable. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
    /** The query was missing a required part. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public AMapException(String message) {
        this(message, CODE_AMAP_CLIENT_IO_EXCEPTION);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
