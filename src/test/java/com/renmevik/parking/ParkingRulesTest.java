/*
 * Unit checks, without screens, of the helpers the parking screens use: distance wording, cluster
 * count badges, park marker text and which coordinate strings give a map point.
 */
package com.renmevik.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.renmevik.parking.model.MapPark;
import com.renmevik.parking.utils.amap.AMapConfigUtils;
import com.renmevik.parking.utils.amap.AMapLayoutUtils;
import com.renmevik.parking.utils.amap.AMapUtil;
import com.renmevik.parking.utils.amap.Cluster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the parking screens rest on: distance text, cluster and marker text, and which coordinates count. */
@RunWith(RobolectricTestRunner.class)
public class ParkingRulesTest {

    /**
     * Builds a park where only the free-space count and the price vary; the price may be null.
     */
    private static MapPark park(int free, Float price) {
        return new MapPark("P1", "测试停车场", 2, "100", free, price, "161", "地址", 10, "39.9", "116.4", false, 0, false);
    }

    @Test
    public void distancesReadInMetresOrKilometres() {
        AMapUtil u = AMapUtil.Companion.getInstance();
        // Worked pairs: 12345 m reads 12 km and 1500 m reads 1.5 km, but 1000 m still reads in
        // metres; 137 reads 100, 57 reads 50 and 5 reads 10 metres.
        assertEquals("12公里", u.getFriendlyLength(12345));
        assertEquals("1.5公里", u.getFriendlyLength(1500));
        assertEquals("1000米", u.getFriendlyLength(1000));
        assertEquals("100米", u.getFriendlyLength(137));
        assertEquals("50米", u.getFriendlyLength(57));
        assertEquals("10米", u.getFriendlyLength(5));
    }

    @Test
    public void aClusterShowsItsCountUpTo99() {
        Cluster few = new Cluster(new LatLng(39.9, 116.4));
        for (int i = 0; i < 3; i++) few.addClusterItem(park(1, 5f));
        Cluster many = new Cluster(new LatLng(39.9, 116.4));
        // 120 items are added so that the count passes 99 and the badge shows "99+" instead of the
        // number.
        for (int i = 0; i < 120; i++) many.addClusterItem(park(1, 5f));
        AMapLayoutUtils u = AMapLayoutUtils.Companion.getInstance();
        View v = u.getPolymerView(RuntimeEnvironment.getApplication(), few);
        assertEquals("3", ((TextView) v.findViewById(R.id.polymer_num)).getText().toString());
        v = u.getPolymerView(RuntimeEnvironment.getApplication(), many);
        assertEquals("99+", ((TextView) v.findViewById(R.id.polymer_num)).getText().toString());
    }

    @Test
    public void aParkMarkerShowsItsFreeSpacesAndPrice() {
        View v = AMapLayoutUtils.Companion.getInstance().getView(RuntimeEnvironment.getApplication(), park(5, 6.0f), false);
        // Free spaces and price are shown together; the price 6.0f prints as "6.0", and a null
        // price prints as "0".
        assertEquals("余5 ¥6.0", ((TextView) v.findViewById(R.id.tvUsable)).getText().toString());
        v = AMapLayoutUtils.Companion.getInstance().getView(RuntimeEnvironment.getApplication(), park(0, null), false);
        assertEquals("余0 ¥0", ((TextView) v.findViewById(R.id.tvUsable)).getText().toString());
    }

    @Test
    public void onlyPositiveCoordinatesMakeAPoint() {
        // Only strings that parse to positive numbers give a point: "0", a negative latitude and
        // empty strings each give null.
        LatLng p = AMapConfigUtils.INSTANCE.getParkingLatLng("39.9110", "116.4038");
        assertEquals(39.911, p.latitude, 1e-9);
        assertNull(AMapConfigUtils.INSTANCE.getParkingLatLng("0", "116.4"));
        assertNull(AMapConfigUtils.INSTANCE.getParkingLatLng("-39.9", "116.4"));
        assertNull(AMapConfigUtils.INSTANCE.getParkingLatLng("", ""));
    }
}
