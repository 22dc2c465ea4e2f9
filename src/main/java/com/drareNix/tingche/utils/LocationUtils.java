/*
 * Both checks fetch the LocationManager system service and ask it about providers. A missing
 * service reads as disabled.
 */
package com.drareNix.tingche.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location service is switched on.
 */
public class LocationUtils {

    public static boolean isGpsEnabled(Context context) {
        // Only the GPS provider counts here, so network location alone gives false.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** GPS or network location is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
