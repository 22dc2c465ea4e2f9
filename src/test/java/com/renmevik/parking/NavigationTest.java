/*
 * Drives the navigation screens through Robolectric and checks what reaches the map SDK objects.
 * One test starts turn-by-turn navigation for an end node, and another hands a route request to
 * the SDK's route page. The other three walk destination planning: the query screen opens search
 * or the map picker, the choice comes back as the target, and the route screen gets both ends as
 * string extras. Each test starts activities through the shared support object `t` and polls with
 * `settle`, because search and map results arrive on real background threads.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.click;
import static com.renmevik.parking.ParkingTestSupport.clickInRow;
import static com.renmevik.parking.ParkingTestSupport.clickRow;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static com.renmevik.parking.ParkingTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.renmevik.base.widgets.MySearchView;
import com.renmevik.parking.ui.activity.AMapChoicePointActivity;
import com.renmevik.parking.ui.activity.AMapNaviActivity;
import com.renmevik.parking.ui.activity.QueryDestinationActivity;
import com.renmevik.parking.ui.activity.RouteDividerActivity;
import com.renmevik.parking.ui.activity.SearchDestinationActivity;
import com.renmevik.parking.utils.amap.AMapConfigUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Turn-by-turn navigation and destination planning (query → search or pick on map → route). */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own support
     * object; `setUp` and `tearDown` bracket every test through it.
     */
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        // Passing false leaves the stored user id and token empty, so these flows run logged out.
        t.setUp(false);
        ListAndFavouritesTest.located();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void navigationDrivesToTheEndNode() {
        // The end node travels as a `NaviLatLng` extra under the key "eNode"; the test then checks
        // that the same point reaches the navigation singleton.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AMapNaviActivity.class)
                .putExtra("eNode", new NaviLatLng(39.9110, 116.4038));
        t.start(AMapNaviActivity.class, i);
        AMapNavi navi = AMapNavi.getInstance(RuntimeEnvironment.getApplication());
        // The navigation start happens asynchronously, so the test polls until the SDK object's
        // private `naviType` field reads 1 before reading the target list, which would otherwise
        // be stale or unset.
        settle(() -> (int) ReflectionHelpers.getField(navi, "naviType") == 1);
        List<NaviLatLng> to = ReflectionHelpers.getField(navi, "lastTo");
        // The first entry of `lastTo` must be the extra's latitude 39.9110, within 1e-6.
        assertEquals(39.9110, to.get(0).getLatitude(), 1e-6);
        assertEquals(1, (int) ReflectionHelpers.getField(navi, "naviType"));
    }

    @Test
    public void routePlainToNaviOpensTheRoutePageForTheEnd() {
        QueryDestinationActivity a = t.start(QueryDestinationActivity.class);
        // A null start is passed, and the end's longitude 116.4591 must come out as the route
        // page's end point, read back through `ParkDetailTest.naviEnd`.
        AMapConfigUtils.INSTANCE.routePlainToNavi(a, null, new NaviLatLng(39.9093, 116.4591));
        assertEquals(116.4591, ParkDetailTest.naviEnd().getCoordinate().longitude, 1e-6);
    }

    /**
     * Reports zero while the list has no adapter yet, so a `settle` condition can poll this before
     * search results are bound.
     */
    private static int count(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void aSearchedDestinationIsRoutedFromMyPosition() {
        QueryDestinationActivity q = t.start(QueryDestinationActivity.class);
        // Before any choice, the start field shows the "my position" label.
        assertEquals("我的位置", text(q, R.id.currentLoad));
        click(q, R.id.targetLoad);
        SearchDestinationActivity s = t.startNext(q, SearchDestinationActivity.class);
        ((MySearchView) s.findViewById(R.id.searchView)).getSearchContent().setText("国贸");
        // More than one item is needed because item 0 is the header, so the first result row is
        // position 1.
        settle(() -> count(s, R.id.mQueryRecycle) > 1);
        // Row 0 is the header.
        clickRow(list(s, R.id.mQueryRecycle), 1);
        // Choosing a result finishes the search screen and writes the place name into the query
        // screen's target field.
        assertTrue(s.isFinishing());
        assertEquals("国贸商城地下停车场", text(q, R.id.targetLoad));

        // The header bar's right text button launches the route screen, with both ends passed as
        // string extras.
        q.findViewById(R.id.headerBar).findViewById(com.renmevik.base.R.id.rightTextFl).performClick();
        Intent route = next(q, RouteDividerActivity.class);
        // The start latitude is the support class's fixed location, 39.9087, as `String.valueOf`
        // renders it.
        assertEquals(String.valueOf(ParkingTestSupport.LAT), route.getStringExtra("currentLat"));
        assertEquals("39.9093", route.getStringExtra("targetLat"));

        RouteDividerActivity r = t.start(RouteDividerActivity.class, route);
        // The map is taken before waiting so that its private `polylines` list can be read after
        // the route has been drawn.
        AMap map = ((MapView) r.findViewById(R.id.aMapView)).getMap();
        // The distance text is filled in only after the route work finishes, so an empty text
        // means it has not finished yet.
        settle(() -> text(r, R.id.distance).length() > 0);
        // About 5.3 km in a straight step.
        assertEquals("距您5.3公里", text(r, R.id.distance));
        assertEquals("国贸商城地下停车场", text(r, R.id.addressName));
        List<Polyline> lines = ReflectionHelpers.getField(map, "polylines");
        // Exactly one route line must have been added to the map.
        assertEquals(1, lines.size());
    }

    @Test
    public void afterASwapThePlacePickedOnTopIsTheStart() {
        QueryDestinationActivity q = t.start(QueryDestinationActivity.class);
        // Pressing the swap control reverses the roles of the two fields; the 400 ms idle lets it
        // finish before the target field is tapped.
        click(q, R.id.changeView);
        ParkingTestSupport.idle(400);
        click(q, R.id.targetLoad);
        SearchDestinationActivity s = t.startNext(q, SearchDestinationActivity.class);
        ((MySearchView) s.findViewById(R.id.searchView)).getSearchContent().setText("国贸");
        settle(() -> count(s, R.id.mQueryRecycle) > 1);
        clickRow(list(s, R.id.mQueryRecycle), 1);
        q.findViewById(R.id.headerBar).findViewById(com.renmevik.base.R.id.rightTextFl).performClick();
        Intent route = next(q, RouteDividerActivity.class);
        // After the swap the searched place (39.9093) becomes `currentLat` and the fixed location
        // becomes `targetLat`, the reverse of the unswapped test.
        assertEquals("39.9093", route.getStringExtra("currentLat"));
        assertEquals(String.valueOf(ParkingTestSupport.LAT), route.getStringExtra("targetLat"));
    }

    @Test
    public void aPointPickedOnTheMapBecomesTheDestination() {
        QueryDestinationActivity q = t.start(QueryDestinationActivity.class);
        click(q, R.id.targetLoad);
        SearchDestinationActivity s = t.startNext(q, SearchDestinationActivity.class);
        // This control leads from the search screen to the map point picker.
        click(s, R.id.tvRouteLine);
        AMapChoicePointActivity c = t.startNext(s, AMapChoicePointActivity.class);
        // The map centre (my position) is reverse-geocoded; its row comes first, the places within 200 m follow.
        settle(() -> count(c, R.id.recyclerView) > 0);
        // The "go there" button of row 0 picks the reverse-geocoded centre point.
        clickInRow(list(c, R.id.recyclerView), 0, R.id.text_there);
        // Picking a point must close both the picker and the search screen, returning straight to
        // the query screen with a filled target.
        assertTrue(c.isFinishing());
        assertTrue(s.isFinishing());
        assertTrue(text(q, R.id.targetLoad).length() > 0);
    }
}
