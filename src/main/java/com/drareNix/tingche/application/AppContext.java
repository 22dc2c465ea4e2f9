package com.drareNix.tingche.application;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.drareNix.tingche.utils.SharedPrefUtils;

/**
 * Process-wide state of the older screens: the application context, the signed-in member and the
 * last known location. The member id is the "hyid" the /mobile calls send; it is kept in the
 * preference "user_id", so this class and SharedPrefUtils callers read the same value.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    private Context context;
    private AMapLocation location;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // A new start reads the server setting again (tests start the app once per server).
        com.drareNix.tingche.okhttp.ApiConfig.reload();
        com.drareNix.tingche.common.AppPaths.init(this.context);
    }

    public Context getContext() {
        return context;
    }

    /** The signed-in member's id, or "" when nobody is signed in (or before init). */
    public String getUserId() {
        return context == null ? "" : SharedPrefUtils.getString(context, "user_id");
    }

    /** Stores the member id; "" signs out. */
    public void setUserId(String userId) {
        if (context != null) SharedPrefUtils.putString(context, "user_id", userId == null ? "" : userId);
    }

    public String getHyid() {
        return getUserId();
    }

    public void setHyid(String hyid) {
        setUserId(hyid);
    }

    public String getMemberId() {
        return getUserId();
    }

    /** Last location the screens stored; null until the first fix. */
    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLastLocation() {
        return location;
    }

    public AMapLocation getCurrentLocation() {
        return location;
    }

    /** The stored location as a LatLng, or null before the first fix. */
    public LatLng getLatLng() {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public LatLng getCurrentLatLng() {
        return getLatLng();
    }

    /** The point searches of the current city are made around: the stored location. */
    public LatLng getCityKey() {
        return getLatLng();
    }

    /** City code of the stored location, or "" before the first fix. */
    public String getCityCode() {
        return location == null || location.getCityCode() == null ? "" : location.getCityCode();
    }
}
