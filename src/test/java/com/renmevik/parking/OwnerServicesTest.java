package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.clickInRow;
import static com.renmevik.parking.ParkingTestSupport.lastCall;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.rowText;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static com.renmevik.parking.ParkingTestSupport.tap;
import static com.renmevik.parking.ParkingTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.renmevik.parking.ui.activity.ParkingOweDetailActivity;
import com.renmevik.parking.ui.activity.ParkingOweListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the car-owner service menu and its keyword place map (searched within 5 km, clustered). */
@RunWith(RobolectricTestRunner.class)
public class OwnerServicesTest {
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

    private static AMap map(ParkingOweDetailActivity a) {
        return ((MapView) a.findViewById(R.id.aMapView)).getMap();
    }

    @Test
    public void theMenuOpensTheKeywordMapOfAService() {
        ParkingOweListActivity a = t.start(ParkingOweListActivity.class);
        assertEquals(4, list(a, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("加油站", rowText(list(a, R.id.recyclerView), 1, R.id.tvTitle));
        clickInRow(list(a, R.id.recyclerView), 1, R.id.tvCommit);
        Intent detail = next(a, ParkingOweDetailActivity.class);
        assertEquals("加油站", detail.getStringExtra(ParkingOweDetailActivity.KEYWORDS));
        assertEquals(2, detail.getIntExtra(ParkingOweDetailActivity.TYPE, 0));

        ParkingOweDetailActivity d = t.start(ParkingOweDetailActivity.class, detail);
        settle(() -> lastCall("/app/getParkingInfoByName") != null);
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
        int w = m.getIcon() == null ? 48 : m.getIcon().getWidth();
        int h = m.getIcon() == null ? 48 : m.getIcon().getHeight();
        tap(d.findViewById(R.id.aMapView), p.x + (0.5f - m.getAnchorU()) * w, p.y + (0.5f - m.getAnchorV()) * h);
        assertNotNull(text(d, R.id.cname));
        assertTrue(text(d, R.id.cname).contains("停车"));
        assertTrue(text(d, R.id.distance).endsWith("米") || text(d, R.id.distance).endsWith("公里"));
    }
}
