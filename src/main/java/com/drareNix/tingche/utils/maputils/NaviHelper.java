package com.drareNix.tingche.utils.maputils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.navi.model.NaviLatLng;
import com.renmevik.parking.ui.activity.AMapNaviActivity;

/**
 * Starts turn-by-turn navigation from the current position to a destination, in the app's
 * navigation screen (which reads the destination from the "eNode" extra).
 */
public class NaviHelper {
    /** The request code the calling screen's onRequestPermissionsResult answers by calling start again. */
    public static final int REQUEST_LOCATION = 2;

    private final Activity activity;
    private boolean asked;

    public NaviHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without the location permission it is asked for once (request code 2) and navigation waits
     * for the next call; after that navigation opens whatever the answer was.
     */
    public void start(NaviLatLng destination) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted && !asked) {
            asked = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        Intent intent = new Intent(activity, AMapNaviActivity.class);
        intent.putExtra("eNode", destination);
        activity.startActivity(intent);
    }
}
