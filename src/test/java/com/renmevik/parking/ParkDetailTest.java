/*
 * Checks the park detail screen against the seeded backend with user 10001 logged in. `open`
 * starts the detail for a park id and waits until its name is filled. The tests check the header
 * fields and pay badges, the nested grid of spaces, toggling the favourite, starting navigation
 * and the report screen. A park whose detail never loads must ignore its buttons. `naviEnd` reads
 * the last end point given to the navigation SDK's route page, and `NavigationTest` reuses it.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.click;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.server;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static com.renmevik.parking.ParkingTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.renmevik.park.manager.ui.activity.ParkingReportActivity;
import com.renmevik.parking.ui.activity.ParkingContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

/** The park detail (address, distance, type, pay badges, spaces) with favourite, report and navigate. */
@RunWith(RobolectricTestRunner.class)
public class ParkDetailTest {
    /**
     * A new support object per test; `setUp(true)` below logs in user 10001 with a token.
     */
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(true);
        ListAndFavouritesTest.located();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * Starts the detail for the given "parkId" extra and waits up to 5 s for the park name to
     * appear, which marks the detail as loaded.
     */
    private ParkingContentActivity open(String parkid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingContentActivity.class).putExtra("parkId", parkid);
        ParkingContentActivity a = t.start(ParkingContentActivity.class, i);
        settle(() -> text(a, R.id.parkName).length() > 0);
        return a;
    }

    /** The end point last handed to the navigation SDK's route page. */
    static Poi naviEnd() {
        // Reads the route page singleton's private `shownParams` field; a null means nothing asked
        // for the route page since it was last cleared.
        AmapNaviParams p = ReflectionHelpers.getField(AmapNaviPage.getInstance(), "shownParams");
        assertNotNull("no route page requested", p);
        return ReflectionHelpers.getField(p, "end");
    }

    @Test
    public void theDetailShowsThePark() {
        ParkingContentActivity a = open("P1002");
        assertEquals("南池子大街路侧停车位", text(a, R.id.parkName));
        assertEquals("北京市东城区南池子大街(东华门大街至菖蒲河段)", text(a, R.id.address));
        // The distance is measured from the fixed location to the park and shown as 550 metres.
        assertEquals("距您550米", text(a, R.id.distance));
        assertEquals("路侧停车位", text(a, R.id.parkingType));
        // Pay types 1, 2 (e-payment) and 3 (cash).
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEPayment).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvCashPayment).getVisibility());

        // The space grid: the 8 spaces of the park under their zone titles.
        RecyclerView sections = list(a, R.id.recyclerView);
        RecyclerView grid = null;
        for (int i = 0; i < sections.getChildCount(); i++) {
            RecyclerView inner = sections.getChildAt(i).findViewById(R.id.recyclerView);
            if (inner != null) grid = inner;
        }
        assertNotNull(grid);
        // The inner grid is laid out at 1080 by 4000 so that all of its rows exist as children
        // before they are read.
        ParkingTestSupport.layout(grid);
        // Ten items: the eight space codes checked below plus the two zone titles (A and B).
        assertEquals(10, grid.getAdapter().getItemCount());
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView no = grid.getChildAt(i).findViewById(R.id.carNo);
            // Only children with a plate-number view are spaces; the title rows have none and are
            // skipped.
            if (no != null) codes.add(no.getText().toString());
        }
        assertTrue(codes.containsAll(java.util.Arrays.asList("A01", "A02", "A03", "A04", "B01", "B02", "B03", "B04")));
    }

    @Test
    public void favouriteReportAndNavigate() {
        ParkingContentActivity a = open("P1002");
        assertFalse(a.findViewById(R.id.tvCollect).isSelected());
        click(a, R.id.collect);
        assertTrue(a.findViewById(R.id.tvCollect).isSelected());
        // The favourites store for user 10001 goes from 2 seeded entries to 3 after collecting,
        // and back to 2 after the second tap.
        assertEquals(3, server().store().where("stores", "userid", "10001").size());
        click(a, R.id.collect);
        assertFalse(a.findViewById(R.id.tvCollect).isSelected());
        assertEquals(2, server().store().where("stores", "userid", "10001").size());

        click(a, R.id.navigation);
        Poi end = naviEnd();
        // The route page's end must be the park's own coordinates, 39.9110 and 116.4038.
        assertEquals(39.9110, end.getCoordinate().latitude, 1e-6);
        assertEquals(116.4038, end.getCoordinate().longitude, 1e-6);

        click(a, R.id.report);
        // `next` takes the started report activity, so the report button must have launched it.
        next(a, ParkingReportActivity.class);
    }

    @Test
    public void aParkWhoseDetailFailedToLoadIgnoresItsButtons() {
        // No `open` here, because with id "P9999" the detail never loads and the name never fills,
        // so waiting would only time out.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingContentActivity.class).putExtra("parkId", "P9999");
        ParkingContentActivity a = t.start(ParkingContentActivity.class, i);
        click(a, R.id.report);
        click(a, R.id.navigation);
        click(a, R.id.collect);
        // No button may start an activity or change the favourites, which stay at the 2 seeded
        // entries.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(2, server().store().where("stores", "userid", "10001").size());
    }
}
