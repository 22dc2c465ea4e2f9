/*
 * Checks the car-owner service menu and the keyword place map that each menu row or Home's bike
 * button opens. The menu passes a keyword and a type to the map screen. The map screen sends the
 * keyword to "/app/getParkingInfoByName" around the stored location and shows the results as
 * clustered markers, which a tap on the screen turns into a description. Markers may appear only
 * after a zoom-out, so helpers zoom to 13 up to three times. Another test watches the live threads
 * named "addMarker" and "calculateCluster" to prove that leaving the screen stops them. A helper
 * `at` moves both the "amap.lat"/"amap.lng" system properties and the app's stored fix, so later
 * searches start from a new point.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.click;
import static com.renmevik.parking.ParkingTestSupport.clickInRow;
import static com.renmevik.parking.ParkingTestSupport.lastCall;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.rowText;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static com.renmevik.parking.ParkingTestSupport.tap;
import static com.renmevik.parking.ParkingTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.renmevik.base.common.RenmeVikApp;
import com.renmevik.parking.ui.activity.HomeActivity;
import com.renmevik.parking.ui.activity.ParkingOweDetailActivity;
import com.renmevik.parking.ui.activity.ParkingOweListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The car-owner service menu (and Home's bike button) and its keyword place map (searched within 5 km, clustered). */
@RunWith(RobolectricTestRunner.class)
public class OwnerServicesTest {
    /**
     * JUnit makes a new instance per test, so this support object and the backend it starts belong
     * to one test only.
     */
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(false);
        ListAndFavouritesTest.located();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * Looks the map up again on each call instead of caching it, so each call reads the activity's
     * current map.
     */
    private static AMap map(ParkingOweDetailActivity a) {
        return ((MapView) a.findViewById(R.id.aMapView)).getMap();
    }

    @Test
    public void theMenuOpensTheKeywordMapOfAService() {
        ParkingOweListActivity a = t.start(ParkingOweListActivity.class);
        // The menu holds four services, and the row at position 1 is the one used below.
        assertEquals(4, list(a, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("加油站", rowText(list(a, R.id.recyclerView), 1, R.id.tvTitle));
        // The row's commit button, not the row itself, launches the map screen.
        clickInRow(list(a, R.id.recyclerView), 1, R.id.tvCommit);
        Intent detail = next(a, ParkingOweDetailActivity.class);
        assertEquals("加油站", detail.getStringExtra(ParkingOweDetailActivity.KEYWORDS));
        // Row 1 passes type 2 together with its title as the keyword; a missing extra would read
        // as 0.
        assertEquals(2, detail.getIntExtra(ParkingOweDetailActivity.TYPE, 0));

        ParkingOweDetailActivity d = t.start(ParkingOweDetailActivity.class, detail);
        // The search request is sent asynchronously, so the test waits until the backend has
        // recorded one before reading its body.
        settle(() -> lastCall("/app/getParkingInfoByName") != null);
        // The keyword travels in the request body's "parkname" field.
        assertEquals("加油站", lastCall("/app/getParkingInfoByName").get("parkname").getAsString());
    }

    @Test
    public void thePlacesWithin5kmAreClusteredAndATappedOneIsDescribed() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingOweDetailActivity.class)
                .putExtra(ParkingOweDetailActivity.KEYWORDS, "停车场").putExtra(ParkingOweDetailActivity.TYPE, 1);
        ParkingOweDetailActivity d = t.start(ParkingOweDetailActivity.class, i);
        settle(() -> lastCall("/app/getParkingInfoByName") != null);
        // The search ran around the located position at street zoom; zooming out shows the places around.
        for (int k = 0; k < 3 && map(d).getMapScreenMarkers().isEmpty(); k++) {
            map(d).moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(13f));
            settle(() -> !map(d).getMapScreenMarkers().isEmpty());
        }
        JsonObject req = lastCall("/app/getParkingInfoByName");
        assertEquals("停车场", req.get("parkname").getAsString());
        assertTrue(!map(d).getMapScreenMarkers().isEmpty());

        Marker m = map(d).getMapScreenMarkers().get(0);
        Point p = map(d).getProjection().toScreenLocation(m.getPosition());
        // A marker without an icon is treated as 48 by 48 pixels.
        int w = m.getIcon() == null ? 48 : m.getIcon().getWidth();
        int h = m.getIcon() == null ? 48 : m.getIcon().getHeight();
        // The tap goes to the centre of the icon: the anchor (u, v) sits at the projected point,
        // so the centre is offset by (0.5 - u) widths and (0.5 - v) heights; with anchor (0.5, 1)
        // and a 48-pixel icon, the tap lands at (p.x, p.y - 24).
        tap(d.findViewById(R.id.aMapView), p.x + (0.5f - m.getAnchorU()) * w, p.y + (0.5f - m.getAnchorV()) * h);
        assertNotNull(text(d, R.id.cname));
        // The tapped place is described by name, and its distance text must end in either metres
        // or kilometres.
        assertTrue(text(d, R.id.cname).contains("停车"));
        assertTrue(text(d, R.id.distance).endsWith("米") || text(d, R.id.distance).endsWith("公里"));
    }

    /** The live threads of the map's marker clustering. */
    private static Set<Thread> clusterThreads() {
        // Collects every live JVM thread named "addMarker" or "calculateCluster", from
        // `Thread.getAllStackTraces`, so counts can be compared before and after the screen opens.
        Set<Thread> found = new HashSet<>();
        for (Thread th : Thread.getAllStackTraces().keySet()) {
            if (th.isAlive() && (th.getName().equals("addMarker") || th.getName().equals("calculateCluster"))) found.add(th);
        }
        return found;
    }

    @Test
    public void leavingThePlaceMapEndsItsClusterThreads() throws InterruptedException {
        // Threads left by earlier screens are recorded first, so only the ones this screen starts
        // are checked.
        Set<Thread> before = clusterThreads();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingOweDetailActivity.class)
                .putExtra(ParkingOweDetailActivity.KEYWORDS, "停车场").putExtra(ParkingOweDetailActivity.TYPE, 1);
        ParkingOweDetailActivity d = t.start(ParkingOweDetailActivity.class, i);
        // Waits until exactly two more such threads are alive than before, which means one of each
        // started for this screen.
        settle(() -> clusterThreads().size() == before.size() + 2);
        Set<Thread> opened = clusterThreads();
        // Removing the earlier threads leaves only the two started by this screen.
        opened.removeAll(before);
        assertEquals(2, opened.size());
        d.onBackPressed();
        // Tearing down after the back press destroys the activity, which is when its cluster
        // threads must stop.
        t.tearDown();
        for (Thread th : opened) {
            // Each thread gets up to 2 seconds to end; a thread still alive fails the test under
            // its own name.
            th.join(2000);
            assertFalse(th.getName(), th.isAlive());
        }
    }

    /** The location stand-in and the app's stored fix at (lat, lng). */
    private static void at(double lat, double lng) {
        // The location system properties and the app's stored fix are set together so that both
        // sources agree on the new point.
        System.setProperty("amap.lat", String.valueOf(lat));
        System.setProperty("amap.lng", String.valueOf(lng));
        AMapLocation fix = new AMapLocation("test");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // A city is set on the fix as well as the coordinates.
        fix.setCity("北京市");
        RenmeVikApp.Companion.getInstance().setLocation(fix);
    }

    /** The places of the map's search (markers, zoomed out until they show): each within 5 km of here; a tapped one names kind. */
    private static void placesOfKindNear(ParkingOweDetailActivity d, String kind, LatLng here) {
        // Waits first for markers at the starting zoom, and zooms out only if none have appeared.
        settle(() -> !map(d).getMapScreenMarkers().isEmpty());
        for (int k = 0; k < 3 && map(d).getMapScreenMarkers().isEmpty(); k++) {
            map(d).moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(13f));
            settle(() -> !map(d).getMapScreenMarkers().isEmpty());
        }
        assertTrue(kind, !map(d).getMapScreenMarkers().isEmpty());
        // Every marker on screen, clusters included, must lie within 5000 m in a straight line of
        // the user's point.
        for (Marker m : map(d).getMapScreenMarkers()) assertTrue(AMapUtils.calculateLineDistance(here, m.getPosition()) <= 5000);
        Marker m = map(d).getMapScreenMarkers().get(0);
        Point p = map(d).getProjection().toScreenLocation(m.getPosition());
        int w = m.getIcon() == null ? 48 : m.getIcon().getWidth();
        int h = m.getIcon() == null ? 48 : m.getIcon().getHeight();
        // Taps the icon centre of the first marker, using the same anchor offset as the
        // clustered-places test.
        tap(d.findViewById(R.id.aMapView), p.x + (0.5f - m.getAnchorU()) * w, p.y + (0.5f - m.getAnchorV()) * h);
        // The tapped place's name must contain the service keyword; the assertion message shows
        // the actual name when it does not.
        assertTrue(text(d, R.id.cname), text(d, R.id.cname).contains(kind));
    }

    @Test
    public void eachServiceMapsItsPlacesAroundTheUserAndNoneFarAway() throws InterruptedException {
        // All searches below start from this point until `at` moves the user away.
        LatLng dongdan = new LatLng(39.9160, 116.4180);
        at(dongdan.latitude, dongdan.longitude);
        HomeActivity home = t.start(HomeActivity.class);
        click(home, R.id.tvBike);
        // Home's bike button opens the place map directly, without the menu.
        placesOfKindNear(t.start(ParkingOweDetailActivity.class, next(home, ParkingOweDetailActivity.class)), "单车", dongdan);
        Thread.sleep(350); // Home drops a second click within 300 ms of the last one.
        click(home, R.id.tvOwnerService);
        ParkingOweListActivity menu = t.start(ParkingOweListActivity.class, next(home, ParkingOweListActivity.class));
        // The order must match the menu rows 0 to 3, since each row's keyword is checked against
        // this array by position.
        String[] kinds = {"4S店", "加油站", "充电桩", "洗车"};
        for (int row = 0; row < kinds.length; row++) {
            clickInRow(list(menu, R.id.recyclerView), row, R.id.tvCommit);
            placesOfKindNear(t.start(ParkingOweDetailActivity.class, next(menu, ParkingOweDetailActivity.class)), kinds[row], dongdan);
        }

        // 20 km out in the north-west hills there is no place of any kind.
        at(40.0600, 116.2000);
        clickInRow(list(menu, R.id.recyclerView), 1, R.id.tvCommit);
        ParkingOweDetailActivity far = t.start(ParkingOweDetailActivity.class, next(menu, ParkingOweDetailActivity.class));
        // Waits until the recorded request carries the new latitude (above 40, against 39.916 for
        // the earlier point), so the check below does not read the earlier search.
        settle(() -> lastCall("/app/getParkingInfoByName").get("lat").getAsDouble() > 40);
        // Zooms out further than before (level 11), giving any result a wide view in which to
        // show.
        map(far).moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(11f));
        // With nothing to find, this wait runs its full 5 seconds; it gives late markers time to
        // appear before the emptiness check.
        settle(() -> !map(far).getMapScreenMarkers().isEmpty());
        assertTrue(map(far).getMapScreenMarkers().isEmpty());
    }
}
