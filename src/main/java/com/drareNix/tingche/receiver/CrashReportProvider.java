/*
 * Subclasses FileProvider without adding any behaviour beyond its no-argument constructor.
 */
package com.drareNix.tingche.receiver;

import androidx.core.content.FileProvider;

/**
 * @FileName:CrashReportProvider
 */
public class CrashReportProvider extends FileProvider {
    public CrashReportProvider() {
    }
}
