package com.drareNix.tingche.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.callback.PermissionCallback;
import com.drareNix.tingche.router.Router;

/**
 * Checks made before opening a screen: being signed in, and holding the location permission.
 */
public class PermissionUtils {

    public static final int REQUEST_LOCATION = 0x201;

    /** true when a member is signed in; otherwise the sign-in screen opens and the answer is false. */
    public static void checkLogin(Context context, PermissionCallback callback) {
        boolean in = !StringUtils.isBlank(AppContext.getInstance().getUserId());
        if (!in) Router.getInstance().toLogin();
        callback.onResult(in);
    }

    /** true when the location permission is held; otherwise it is asked for and the answer is false. */
    public static void checkPermissions(Context context, PermissionCallback callback) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
        callback.onResult(granted);
    }
}
