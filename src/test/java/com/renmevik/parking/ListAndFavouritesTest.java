/*
 * Checks the paged nearby-park list and the favourites screen against the test backend while
 * logged in. setUp also stores a fixed location fix, so the list searches from a known point.
 * count reads the adapter size and treats a missing adapter as zero, which lets settle poll before
 * the screen has bound its list.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.clickRow;
import static com.renmevik.parking.ParkingTestSupport.confirmDialog;
import static com.renmevik.parking.ParkingTestSupport.lastCall;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.rowText;
import static com.renmevik.parking.ParkingTestSupport.server;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.renmevik.base.common.RenmeVikApp;
import com.renmevik.parking.ui.activity.ParkingCollectActivity;
import com.renmevik.parking.ui.activity.ParkingContentActivity;
import com.renmevik.parking.ui.activity.ParkingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nearby park list (within 20 km, paged) and the favourites (delete one, clear all). */
@RunWith(RobolectricTestRunner.class)
public class ListAndFavouritesTest {
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(true);
        // Stores the fix before any screen starts.
        located();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** The position Home stores once the location stand-in has answered. */
    static void located() {
        // Builds a fix at the support's fixed coordinates with the city 北京市 and stores it on the
        // application instance.
        AMapLocation fix = new AMapLocation("test");
        fix.setLatitude(ParkingTestSupport.LAT);
        fix.setLongitude(ParkingTestSupport.LNG);
        fix.setCity("北京市");
        RenmeVikApp.Companion.getInstance().setLocation(fix);
    }

    private static int count(Activity a) {
        RecyclerView r = a.findViewById(R.id.recyclerView);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void theListPagesThroughTheParksWithin20kmNearestFirst() {
        ParkingListActivity a = t.start(ParkingListActivity.class);
        settle(() -> count(a) > 0);
        // The first page holds 10 rows, and the request radius is 20000, that is 20 km.
        assertEquals(10, count(a));
        assertEquals(20000, lastCall("/app/getParkingListGetByDistance").get("distance").getAsInt());
        RecyclerView rows = list(a, R.id.recyclerView);
        assertEquals("南池子大街路侧停车位", rowText(rows, 0, R.id.parkName));
        // Rows are ordered nearest first, and the first row is 550 m away.
        assertEquals("550米", rowText(rows, 0, R.id.distance));

        // Page 2 holds the last of the 11 parks within 20 km; the two beyond are never listed.
        ParkingTestSupport.loadMore(a);
        // settle waits until rows beyond the first ten have arrived.
        settle(() -> count(a) > 10);
        // The second request asks for page 2 and adds one row, making 11 in all.
        assertEquals(2, lastCall("/app/getParkingListGetByDistance").get("page").getAsInt());
        assertEquals(11, count(a));

        clickRow(list(a, R.id.recyclerView), 0);
        // A click on row 0 opens the detail screen with that park's id, P1002.
        assertEquals("P1002", next(a, ParkingContentActivity.class).getStringExtra("parkId"));
    }

    @Test
    public void aRefreshAfterAFailedLoadShowsTheListWithoutTheErrorPage() {
        // Nothing listens on port 1 of the loopback address, so the first load fails and the error
        // view is shown.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        ParkingListActivity a = t.start(ParkingListActivity.class);
        assertTrue(a.findViewById(R.id.errorView).isShown());
        System.setProperty("backend.url", server().url());
        // refresh reloads once the URL points back at the test server, and the error view must
        // then be hidden.
        ParkingTestSupport.refresh(a);
        settle(() -> count(a) > 0);
        assertEquals(10, count(a));
        assertFalse(a.findViewById(R.id.errorView).isShown());
    }

    @Test
    public void favouritesCanBeDeletedOneByOneOrCleared() {
        ParkingCollectActivity a = t.start(ParkingCollectActivity.class);
        settle(() -> count(a) > 0);
        // Newest first, then the footer row that clears them all.
        assertEquals(3, count(a));
        assertEquals("国贸商城地下停车场", rowText(list(a, R.id.recyclerView), 0, R.id.parkName));

        RecyclerView.ViewHolder first = list(a, R.id.recyclerView).findViewHolderForAdapterPosition(0);
        // A long press on a favourite asks to delete it. After confirming, one of the user's two
        // stored favourites remains, and the older one moves to the top.
        first.itemView.performLongClick();
        confirmDialog();
        settle(() -> count(a) == 2);
        assertEquals(1, server().store().where("stores", "userid", "10001").size());
        assertEquals("王府井大街地下停车场", rowText(list(a, R.id.recyclerView), 0, R.id.parkName));

        // Row 1 is now the footer. Clicking it and confirming removes every favourite, which
        // leaves no rows and no stored entries for user 10001.
        clickRow(list(a, R.id.recyclerView), 1);
        confirmDialog();
        settle(() -> count(a) == 0);
        assertEquals(0, server().store().where("stores", "userid", "10001").size());
    }
}
