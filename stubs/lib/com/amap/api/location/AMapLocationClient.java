// Stand-in for the AMap location SDK's AMapLocationClient: each startLocation posts one fix, read from system properties, to the listeners.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fix comes from system properties, read when it is delivered:
 * amap.lat / amap.lng (default 39.9087 / 116.3975), amap.city (北京市), amap.citycode (010), amap.adcode (110101),
 * amap.province (北京市), amap.district (东城区), amap.address (北京市东城区东长安街), amap.aoiname (天安门广场);
 * amap.errorcode other than 0 makes every fix a failure with that code and no position.
 */
public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation fix = locate();
            // Only one fix is delivered per start: with onceLocation off the client stays started
            // but nothing repeats, whereas the SDK locates again every interval until stopped.
            if (option.isOnceLocation()) started = false;
            for (AMapLocationListener l : listeners) l.onLocationChanged(fix);
        }
    };

    /**
     * The privacy flags set below are stored but never read: this client locates without
     * agreement, while the SDK's constructor throws until privacy has been shown and agreed.
     */
    public AMapLocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** Posts one fix to the main thread. With onceLocation the client stops after it; otherwise it stays started. */
    public void startLocation() {
        started = true;
        main.removeCallbacks(deliver);
        main.post(deliver);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private static AMapLocation locate() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Address fields are filled even when needAddress is off, unlike the SDK, which then
        // returns the position without an address.
        int error = intProperty("amap.errorcode", 0);
        if (error != 0) {
            fix.setErrorCode(error);
            fix.setErrorInfo("location failed (amap.errorcode=" + error + ")");
            return fix;
        }
        fix.setLatitude(doubleProperty("amap.lat", 39.9087));
        fix.setLongitude(doubleProperty("amap.lng", 116.3975));
        fix.setAccuracy(30f);
        fix.setCountry("中国");
        fix.setProvince(System.getProperty("amap.province", "北京市"));
        fix.setCity(System.getProperty("amap.city", "北京市"));
        fix.setCityCode(System.getProperty("amap.citycode", "010"));
        fix.setDistrict(System.getProperty("amap.district", "东城区"));
        fix.setAdCode(System.getProperty("amap.adcode", "110101"));
        fix.setAddress(System.getProperty("amap.address", "北京市东城区东长安街"));
        fix.setAoiName(System.getProperty("amap.aoiname", "天安门广场"));
        return fix;
    }

    private static double doubleProperty(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, Double.toString(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int intProperty(String key, int fallback) {
        try {
            return Integer.parseInt(System.getProperty(key, Integer.toString(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
