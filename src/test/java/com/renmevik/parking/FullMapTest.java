/*
 * Drives the full-screen map. It waits for park clusters around the starting centre, moves the
 * camera and waits for the parks around the new centre, then taps a cluster marker and checks the
 * detail intent. showsPark searches the on-screen cluster markers for a park id, and settle polls
 * such a check until it holds. lastCall returns the body of the latest request to the nearby-parks
 * endpoint, which is how the test reads back the centre and the radius.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.idle;
import static com.renmevik.parking.ParkingTestSupport.lastCall;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static com.renmevik.parking.ParkingTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.renmevik.parking.model.MapPark;
import com.renmevik.parking.ui.activity.MainActivity;
import com.renmevik.parking.ui.activity.ParkingContentActivity;
import com.renmevik.parking.utils.amap.Cluster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full map loads the parks around its centre, reloads them after a move of more than 1 km, and opens a park. */
@RunWith(RobolectricTestRunner.class)
public class FullMapTest {
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(false);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private static AMap map(MainActivity a) {
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }

    /**
     * Markers whose object is not a Cluster are skipped. A park counts as shown if any cluster on
     * screen contains it, whether alone or grouped with others.
     */
    private static boolean showsPark(AMap map, String parkid) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (!(m.getObject() instanceof Cluster)) continue;
            for (MapPark p : ((Cluster) m.getObject()).getClusterItems()) if (parkid.equals(p.getParkid())) return true;
        }
        return false;
    }

    @Test
    public void theMapReloadsAfterAMoveAndATappedParkOpensItsDetail() {
        MainActivity a = t.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AMap map = map(a);
        settle(() -> showsPark(map, "P1002"));
        JsonObject first = lastCall("/app/getParkingListGetByDistance");
        // The first search is centred on the support's fixed latitude, with a radius of 2000 (2
        // km).
        assertEquals(ParkingTestSupport.LAT, first.get("lat").getAsDouble(), 1e-6);
        assertEquals(2000, first.get("distance").getAsInt());
        assertTrue(showsPark(map, "P1002"));

        // A move of about 5 km east reloads the parks around the new centre.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(39.9093, 116.4591)));
        // The camera change is processed before settle starts polling for the new parks.
        idle(100);
        settle(() -> showsPark(map, "P1010"));
        // The latest request is centred on the new latitude, and P1002 no longer appears among the
        // markers.
        assertEquals(39.9093, lastCall("/app/getParkingListGetByDistance").get("lat").getAsDouble(), 1e-6);
        assertTrue(showsPark(map, "P1010"));
        assertTrue(!showsPark(map, "P1002"));

        // A tap on a park's marker opens that park's detail.
        Marker marker = null;
        // Keeps the last cluster marker on screen; if there were none, marker would stay null and
        // the next line would fail.
        for (Marker m : map.getMapScreenMarkers()) if (m.getObject() instanceof Cluster) marker = m;
        String parkid = ((Cluster) marker.getObject()).getClusterItems().get(0).getParkid();
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        // A marker without an icon is treated as 48 by 48 pixels.
        int w = marker.getIcon() == null ? 48 : marker.getIcon().getWidth();
        int h = marker.getIcon() == null ? 48 : marker.getIcon().getHeight();
        View mapView = a.findViewById(R.id.mapView);
        // The anchor fractions place the marker's position within its icon, so shifting by (0.5 -
        // anchor) times the size moves the tap to the icon's centre. For example, with anchor
        // (0.5, 1.0) and a 48-pixel icon, the tap lands 24 pixels above the anchor point.
        tap(mapView, p.x + (0.5f - marker.getAnchorU()) * w, p.y + (0.5f - marker.getAnchorV()) * h);
        // next returns the intent of the launched activity, and its parkId must match the first
        // park of the tapped cluster.
        Intent detail = next(a, ParkingContentActivity.class);
        assertEquals(parkid, detail.getStringExtra("parkId"));
    }
}
