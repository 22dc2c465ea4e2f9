package com.drareNix.tingche.receiver;

import android.support.v4.content.FileProvider;

/**
 * @FileName:CrashReportProvider
 */
public class CrashReportProvider extends FileProvider {
    public CrashReportProvider() {
    }
}
