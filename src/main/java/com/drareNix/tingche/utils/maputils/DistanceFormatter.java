package com.drareNix.tingche.utils.maputils;

import com.renmevik.parking.utils.amap.AMapUtil;

/**
 * Readable distance text for the older screens: the newer map code's AMapUtil.getFriendlyLength
 * (metres or kilometres).
 */
public class DistanceFormatter {

    public static String format(int metres) {
        return AMapUtil.Companion.getInstance().getFriendlyLength(metres);
    }
}
