/*
 * Drives the older route, route-divide, search-result, share-parking map and navigation-picker
 * screens under Robolectric. Before each test the member is signed in, a fixed location is stored
 * and an observer is registered that records every broadcast into sent. Tests assert on those
 * recorded broadcasts, on the distance texts and on the intents started. After each test the
 * observer is unregistered, the amap.lat and amap.lng properties are cleared and app is torn down,
 * so nothing carries over to the next test.
 */
package com.drareNix.tingche.ui.map;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapBournBean;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.db.DatabaseHelper;
import com.drareNix.tingche.db.manager.DbManager;
import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.ui.InputSelectSearchActivity;
import com.drareNix.tingche.ui.NavigationActivity;
import com.drareNix.tingche.ui.RouteActivity;
import com.drareNix.tingche.ui.RouteDivideActivity;
import com.drareNix.tingche.ui.SearchResultActivity;
import com.drareNix.tingche.ui.ShareParkingActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.renmevik.parking.ui.activity.AMapNaviActivity;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.notify.center.core.sender.BroadcastSender;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The older generation's map screens: routes, the share-parking map, one search result and the route picker. */
@RunWith(RobolectricTestRunner.class)
public class OldMapScreensTest {
    /**
     * Starts the screens in these tests; its tearDown runs after each test.
     */
    private final AppTestSupport app = new AppTestSupport(100) {
    };
    /** What the screens broadcast: [name, value]. */
    private final List<Object[]> sent = new ArrayList<>();

    @Before
    public void setUp() {
        signIn();
        // The stored fix that the route and search screens measure from; the distance texts
        // asserted below depend on it.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        AppContext.getInstance().setLocation(here);
        // The observer id "oldmap-test" must match the one tearDown unregisters. Otherwise the
        // observer would outlive the test and keep adding to an old list. Only the three names
        // listed are recorded.
        BroadcastSender.getInstance().register(new BroadcastSender.NotificationObserver("oldmap-test", new String[]{
                "com.cb.notification.SELECT_TARGET_ADDRESS", "com.cb.notification.NAV_BNDEMOGUIDE",
                "com.cb.notification.SHUAXIN_HOME_PARK"}) {
            @Override
            public void onReceive(BroadcastSender.Notification notification) {
                sent.add(new Object[]{notification.getName(), notification.getValue()});
            }
        });
    }

    @After
    public void tearDown() {
        BroadcastSender.getInstance().unregister("oldmap-test");
        // Clears the location properties the share-parking test sets, so later tests do not start
        // at that point.
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        app.tearDown();
    }

    /**
     * Builds a park with only the fields the route and result screens read: name, coordinates and
     * address.
     */
    private static MapPark park(String name, String lat, String lng, String address) {
        MapPark park = new MapPark();
        park.setCname(name);
        park.setLat(lat);
        park.setLng(lng);
        park.setXxdz(address);
        return park;
    }

    @Test
    public void routeDivideDrawsTheDriveAndHandsItToNavigation() throws Exception {
        MapBournBean bourn = new MapBournBean();
        bourn.setEndPoiId("P1004");
        // The target is kept as the JSON of a PoiItem, and the end POI id travels separately in
        // the same bean.
        bourn.setTargetPoiItem(ResponseParser.getInstance().toJson(new PoiItem("P1004",
                new LatLonPoint(39.9105, 116.3737), "西单大悦城地下停车场", "北京市西城区西单北大街131号")));
        Intent intent = intent(RouteDivideActivity.class);
        IntentUtils.putExtra(intent, "mapbourn", bourn);
        final RouteDivideActivity screen = app.start(RouteDivideActivity.class, intent);
        // The route search finishes asynchronously. The distance text stays empty until it does,
        // so the test waits on it.
        waitUntil("route", () -> !AppTestSupport.text(screen, R.id.distance).isEmpty());

        assertEquals("西单大悦城地下停车场", AppTestSupport.text(screen, R.id.addressName));
        assertEquals("2.0公里", AppTestSupport.text(screen, R.id.distance));
        AppTestSupport.click(screen, R.id.btn_navigation);
        // Navigation sends exactly one broadcast. Its value is the same bean with end POI P1004.
        assertEquals(1, sent.size());
        assertEquals("com.cb.notification.SELECT_TARGET_ADDRESS", sent.get(0)[0]);
        assertEquals("P1004", ((MapBournBean) sent.get(0)[1]).getEndPoiId());
    }

    @Test
    public void routeToAParkShowsItsDistanceAndStartsNavigation() throws Exception {
        MapPark park = park("王府井大街地下停车场", "39.913600", "116.410900", "北京市东城区王府井大街255号");
        Intent intent = intent(RouteActivity.class);
        IntentUtils.putExtra(intent, "mapPark", park);
        final RouteActivity screen = app.start(RouteActivity.class, intent);
        waitUntil("route", () -> !AppTestSupport.text(screen, R.id.distance).isEmpty());

        assertEquals("北京市东城区王府井大街255号", AppTestSupport.text(screen, R.id.addressDetain));
        assertEquals("1.3公里", AppTestSupport.text(screen, R.id.distance));
        AppTestSupport.click(screen, R.id.btn_navigation);
        assertEquals("com.cb.notification.NAV_BNDEMOGUIDE", sent.get(0)[0]);
        assertEquals("王府井大街地下停车场", ((MapPark) sent.get(0)[1]).getCname());
    }

    /** Before any fix both route screens open and say the location failed instead of searching. */
    @Test
    public void routesBeforeAnyFixSayTheLocationFailed() {
        // With no location stored, both route screens show the failure toast on start, so no wait
        // is needed.
        AppContext.getInstance().setLocation(null);
        Intent intent = intent(RouteActivity.class);
        IntentUtils.putExtra(intent, "mapPark", park("王府井大街地下停车场", "39.913600", "116.410900", ""));
        app.start(RouteActivity.class, intent);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // Resets the toast record so the second check cannot pass on the first screen's toast.
        ShadowToast.reset();
        MapBournBean bourn = new MapBournBean();
        bourn.setTargetPoiItem(ResponseParser.getInstance().toJson(new PoiItem("P1004", new LatLonPoint(39.9105, 116.3737), "西单", "")));
        app.start(RouteDivideActivity.class, IntentUtils.putExtra(intent(RouteDivideActivity.class), "mapbourn", bourn));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchResultShowsTheParkAndSendsItHome() {
        MapPark park = park("国家大剧院地下停车场", "39.904000", "116.389200", "北京市西城区西长安街2号");
        // sycw is shown as the surplus count, 12.
        park.setSycw(12);
        Intent intent = intent(SearchResultActivity.class);
        IntentUtils.putExtra(intent, "mapPark", park);
        SearchResultActivity screen = app.start(SearchResultActivity.class, intent);

        assertEquals("国家大剧院地下停车场", AppTestSupport.text(screen, R.id.cname));
        assertEquals("850米", AppTestSupport.text(screen, R.id.juli));
        assertEquals("12", AppTestSupport.text(screen, R.id.surplus));
        // Tapping the result broadcasts the park to the home screen and finishes this screen.
        AppTestSupport.click(screen, R.id.layout);
        assertEquals("com.cb.notification.SHUAXIN_HOME_PARK", sent.get(0)[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareParkingLoadsNearbyParksAndNavigatesToATappedOne() throws Exception {
        // Location permissions are granted up front so the map screen can locate at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is at P1002, so that park lies inside the small test screen's view at zoom 17.
        System.setProperty("amap.lat", "39.911000");
        System.setProperty("amap.lng", "116.403800");
        final ShareParkingActivity screen = app.start(ShareParkingActivity.class);
        TextureMapView mapView = screen.findViewById(R.id.bmapView);
        final AMap map = mapView.getMap();
        // Markers appear only after the nearby-park query returns. That query must have been sent
        // exactly once.
        waitUntil("park markers", () -> !map.getMapScreenMarkers().isEmpty());
        assertEquals(1, AppTestSupport.calls("/mobile/park/queryNearbyPark"));

        Marker marker = map.getMapScreenMarkers().get(0);
        Point at = map.getProjection().toScreenLocation(marker.getPosition());
        // Aims the tap half an icon's height above the marker's projected position, 24 px when the
        // marker has no icon (48 / 2).
        int y = at.y - (marker.getIcon() == null ? 48 : marker.getIcon().getHeight()) / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap. Idling then lets the map
        // deliver the marker click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, y, 0));
        AppTestSupport.idle(50);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.show_detain).getVisibility());
        assertEquals("南池子大街路侧停车位", AppTestSupport.text(screen, R.id.addressName));
        AppTestSupport.click(screen, R.id.btn_navigation);
        Intent navi = AppTestSupport.next(screen, AMapNaviActivity.class);
        // The navigation intent's end node carries the tapped marker's latitude, to within 1e-6.
        assertEquals(marker.getPosition().latitude,
                ((com.amap.api.navi.model.NaviLatLng) navi.getParcelableExtra("eNode")).getLatitude(), 1e-6);
    }

    @Test
    public void navigationPicksTheEndBySearchAndOpensTheRoute() throws Exception {
        NavigationActivity screen = app.start(NavigationActivity.class);
        View end = screen.findViewById(R.id.targetLoad);
        // The end field must be visible and wider than half the window.
        assertTrue(end.isShown() && end.getWidth() > screen.getWindow().getDecorView().getWidth() / 2);
        AppTestSupport.click(screen, R.id.targetLoad);
        Intent search = AppTestSupport.next(screen, InputSelectSearchActivity.class);
        final InputSelectSearchActivity input = app.start(InputSelectSearchActivity.class, search);
        ((EditText) input.findViewById(R.id.searchText)).setText("西单");
        final ListView list = input.findViewById(R.id.listview);
        waitUntil("places", () -> list.getAdapter().getCount() > 0);
        // Picking the first place makes the search screen set a result and finish.
        shadowOf(list).performItemClick(0);
        assertTrue(input.isFinishing());

        // Hands the search screen's result code and intent back to the navigation screen as the
        // reply to the search it started.
        shadowOf(screen).receiveResult(search, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("西单大悦城地下停车场", AppTestSupport.text(screen, R.id.targetLoad));
        // The right-hand button opens the route for the picked end, P1004.
        AppTestSupport.click(screen, AppResources.Id.rightLinearLayout);

        Intent route = AppTestSupport.next(screen, RouteDivideActivity.class);
        assertEquals("P1004", ((MapBournBean) IntentUtils.getExtra(route, "mapbourn", null)).getEndPoiId());
        // Opening the route also stores the picked place, so the history table then holds exactly
        // one row.
        assertEquals(1, DbManager.getInstance().queryAllOrderBy(MapBournBean.class, DatabaseHelper.class, screen,
                "createTime", false).size());
    }
}
