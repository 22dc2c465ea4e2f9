/*
 * Builds an application-details settings intent for the caller's own package and starts it. One
 * shared instance is handed out by getInstance, and openAppSettings is an alias.
 */
package com.drareNix.tingche.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where the user can grant refused permissions.
 */
public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // When starting an activity from outside an Activity, Android requires
        // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openAppSettings(Context context) {
        openSettings(context);
    }
}
