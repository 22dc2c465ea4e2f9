/*
 * Starts the home screen under Robolectric against the test backend, and checks what it shows and
 * where its controls lead. Most tests first settle until the home map has markers, which gives the
 * nearby search time to complete before anything is checked. setUp(true) provides a logged-in user
 * with bound cars. Some tests change global state: the stored location, a system property or the
 * Rx computation scheduler. The location and the property are restored in a finally block.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.click;
import static com.renmevik.parking.ParkingTestSupport.lastCall;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.rowText;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static com.renmevik.parking.ParkingTestSupport.tap;
import static com.renmevik.parking.ParkingTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.google.gson.JsonObject;
import com.renmevik.base.common.RenmeVikApp;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.base.utils.DateUtils;
import com.renmevik.parking.model.CarOrderBean;
import com.renmevik.parking.ui.activity.HomeActivity;
import com.renmevik.parking.ui.activity.MainActivity;
import com.renmevik.parking.ui.activity.ParkingListActivity;
import com.renmevik.parking.ui.activity.ParkingOweListActivity;
import com.renmevik.parking.ui.fragment.AddCarFragment;
import com.renmevik.parking.ui.fragment.CarNoOrderFragment;
import com.renmevik.parking.ui.fragment.CarOrderFragment;
import com.renmevik.user.ui.activity.MyInfoActivity;
import com.renmevik.user.ui.activity.UpdatePayPasswordActivity;
import com.renmevik.user.ui.activity.VerificationPayPhoneNumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Home shows the parks near the located position, the nearest park, the restriction and the bound cars; its city picker. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final ParkingTestSupport t = new ParkingTestSupport();
    /**
     * The backend returned by setUp, kept so that the SMS test can query its store directly.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = t.setUp(true);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private static AMap map(HomeActivity a) {
        return ((TextureMapView) a.findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void homeShowsTheParksNearTheLocatedPosition() {
        HomeActivity a = t.start(HomeActivity.class);
        // The assertions below need the nearby search to have finished, so the test waits until
        // the map shows at least one marker.
        settle(() -> !map(a).getMapScreenMarkers().isEmpty());

        assertEquals("北京市", text(a, R.id.locationCity));
        // The nearby search went out for 2 km around the fix, and the nearest park is the card.
        JsonObject req = lastCall("/app/getParkingListGetByDistance");
        assertTrue(req != null);
        assertEquals(2000, req.get("distance").getAsInt());
        assertEquals(ParkingTestSupport.LAT, req.get("lat").getAsDouble(), 1e-6);
        assertEquals("南池子大街路侧停车位", rowText(list(a, R.id.recyclerView), 0, R.id.parkName));
        // Only the unit suffix is checked, so the distance figure itself can vary.
        assertTrue(rowText(list(a, R.id.recyclerView), 0, R.id.distance).endsWith("米"));
        // The five parks within 2 km are on the map (as clusters or single markers).
        assertTrue(map(a).getMapScreenMarkers().size() >= 1);
        assertTrue(map(a).getMapScreenMarkers().size() <= 5);
        // The restriction banner and the two bound cars (one parked, one not) plus the add page.
        assertTrue(text(a, R.id.trafficNumber).startsWith("今日限行尾号："));
        // pages creates each fragment the adapter would create, so the page classes are checked
        // without scrolling the pager.
        List<Class<?>> pages = pages(a);
        assertEquals(3, pages.size());
        assertTrue(pages.contains(CarOrderFragment.class));
        assertTrue(pages.contains(CarNoOrderFragment.class));
        // The parked and unparked car pages may come in either order, but the add page must be the
        // last one.
        assertEquals(AddCarFragment.class, pages.get(2));
    }

    @Test
    public void aLoggedOutHomeHasOnlyTheAddCarPage() {
        // Calling setUp(false) before the screen starts logs the user out, which leaves a single
        // pager page.
        t.setUp(false);
        HomeActivity a = t.start(HomeActivity.class);
        settle(() -> !map(a).getMapScreenMarkers().isEmpty());
        assertEquals(1, ((ViewPager2) a.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals("南池子大街路侧停车位", rowText(list(a, R.id.recyclerView), 0, R.id.parkName));
    }

    @Test
    public void theButtonsAndTheMapOpenTheOtherScreens() {
        HomeActivity a = t.start(HomeActivity.class);
        settle(() -> !map(a).getMapScreenMarkers().isEmpty());
        click(a, R.id.tvParkingList);
        next(a, ParkingListActivity.class);
        // Home drops a second click within 300 ms (wall-clock) of the last one.
        pause();
        click(a, R.id.tvOwnerService);
        next(a, ParkingOweListActivity.class);
        // A tap on the map (where no marker sits) opens the full map.
        android.view.View mapView = a.findViewById(R.id.mapView);
        // Point (5, 5) sits in the map view's corner, where no marker is expected.
        tap(mapView, 5, 5);
        next(a, MainActivity.class);
    }

    @Test
    public void aCityPickedOnHomeLeavesThePhoneForThePayPasswordReset() {
        // The stored mobile number is the one the info screen masks and the one the reset screen
        // later sends a code to.
        AppPrefsUtils.Companion.getAppPrefsUtils().putString("sp_user_mobile", "13800000001");
        HomeActivity a = t.start(HomeActivity.class);
        click(a, R.id.locationCity);
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker");
        RecyclerView cities = picker.getView().findViewById(R.id.recyclerView);
        // layout lays the list out so that its rows exist as child views before one is searched
        // for by text.
        ParkingTestSupport.layout(cities);
        // Finds the Hangzhou text view; the following click goes to whichever of it or its parent
        // is the list's row.
        TextView hangzhou = ParkingTestSupport.withText(cities, "杭州市");
        (hangzhou.getParent() instanceof RecyclerView ? hangzhou : (View) hangzhou.getParent()).performClick();
        settle(() -> text(a, R.id.locationCity).equals("杭州市"));
        // Exactly one city-list request was made, covering both opening the picker and picking a
        // city.
        assertEquals(1, ParkingTestSupport.calls("/app/getCityList"));

        MyInfoActivity info = t.start(MyInfoActivity.class);
        assertEquals("138****0001", text(info, R.id.userPhone));
        click(info, R.id.modifierPayPassword);
        UpdatePayPasswordActivity update = t.startNext(info, UpdatePayPasswordActivity.class);
        click(update, R.id.forget);
        VerificationPayPhoneNumActivity reset = t.startNext(update, VerificationPayPhoneNumActivity.class);
        click(reset, R.id.code);
        // The code request carries the phone number stored at the start, and the server records
        // exactly one code for it.
        assertEquals("13800000001", lastCall("/app/sendMsg").get("phonenum").getAsString());
        assertEquals(1, server.store().where("smscodes", "phonenum", "13800000001").size());
    }

    @Test
    public void pullingHomeDownReloadsTheNearbyParks() {
        HomeActivity a = t.start(HomeActivity.class);
        settle(() -> !map(a).getMapScreenMarkers().isEmpty());
        int before = ParkingTestSupport.calls("/app/getParkingListGetByDistance");
        // The pull-down gesture triggers a refresh, which shows up as a further nearby-parks
        // request.
        ParkingTestSupport.drag(a, 1100, 700);
        settle(() -> ParkingTestSupport.calls("/app/getParkingListGetByDistance") > before);
        assertTrue(ParkingTestSupport.calls("/app/getParkingListGetByDistance") > before);
    }

    @Test
    public void pullingHomeDownAfterACityPickWithoutAFixLocatesAgain() {
        // As on a first start: no fix stored yet, and locating fails.
        AMapLocation stored = RenmeVikApp.Companion.getInstance().getLocation();
        // The private field is cleared by reflection; the original fix was saved just above and is
        // put back in finally.
        ReflectionHelpers.setField(RenmeVikApp.Companion.getInstance(), "location", null);
        System.setProperty("amap.errorcode", "12");
        try {
            HomeActivity a = t.start(HomeActivity.class);
            click(a, R.id.locationCity);
            DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker");
            RecyclerView cities = picker.getView().findViewById(R.id.recyclerView);
            ParkingTestSupport.layout(cities);
            // The 北京市 row of the city list (the location row above it shows 北京市 too).
            for (int i = 0; i < cities.getChildCount(); i++) {
                View row = cities.getChildAt(i);
                // Only children that are TextViews with exactly this text are clicked.
                if (row instanceof TextView && "北京市".contentEquals(((TextView) row).getText())) row.performClick();
            }
            // The picked city is geocoded and the camera stops on it.
            settle(() -> map(a).getCameraPosition().zoom == 16f);
            // A zoom of 16 shows the camera has moved to the geocoded city.
            assertEquals(16f, map(a).getCameraPosition().zoom, 0f);
            int before = ParkingTestSupport.calls("/app/getParkingListGetByDistance");
            ParkingTestSupport.drag(a, 1100, 700);
            // With no fix, pulling down does not send a nearby search, so the request count stays
            // the same.
            assertEquals(before, ParkingTestSupport.calls("/app/getParkingListGetByDistance"));
        } finally {
            System.clearProperty("amap.errorcode");
            // The fix is restored only if one existed before the test, while the system property
            // is cleared either way.
            if (stored != null) RenmeVikApp.Companion.getInstance().setLocation(stored);
        }
    }

    @Test
    public void theParkedCarsDurationGainsASecondAtTheFirstTick() {
        // A TestScheduler replaces the computation scheduler, so the duration ticker advances only
        // when the test moves this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        HomeActivity a = t.start(HomeActivity.class);
        settle(() -> !map(a).getMapScreenMarkers().isEmpty());
        // The pager is laid out so that its fragments are created and attached.
        ParkingTestSupport.layout(a.findViewById(R.id.viewPager));
        CarOrderFragment f = null;
        // If several CarOrderFragments are attached, the last one found is used.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof CarOrderFragment) f = (CarOrderFragment) x;
        // The park time comes from the fragment's own "vehicleBean" argument.
        long parkTime = ((CarOrderBean) f.requireArguments().getParcelable("vehicleBean")).getParkTime();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TextView duration = f.requireView().findViewById(R.id.tvDuration);
        // After one simulated second, the shown text must equal the prefix followed by the app's
        // formatter applied to parkTime + 1000.
        assertEquals("已停" + DateUtils.INSTANCE.durationForString1(parkTime + 1000), duration.getText().toString());
    }

    /**
     * Sleeps 350 ms of real time, which is past home's 300 ms click guard. An interrupt is flagged
     * again on the thread instead of failing the test.
     */
    private static void pause() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private List<Class<?>> pages(HomeActivity a) {
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        ParkingTestSupport.layout(pager);
        List<Class<?>> out = new ArrayList<>();
        int n = pager.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            // createFragment makes new instances, and only their classes are collected.
            Fragment f = ((com.renmevik.parking.ui.adapter.HomeViewPager2Adapter) pager.getAdapter()).createFragment(i);
            out.add(f.getClass());
        }
        return out;
    }
}
