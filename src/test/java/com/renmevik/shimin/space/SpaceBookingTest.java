/*
 * Drives the space booking screen for user 10001. open starts ParkingSpaceActivity with a parking
 * bean, typePlate fills the plate field, and pickTime confirms the time each picker offers. Commit
 * then books through the backend and starts the success screen. open and typePlate are static and
 * package-visible, so SpaceRulesTest builds its bookings the same way. The second test taps the
 * success screen's navigation while no network is reported.
 */
package com.renmevik.shimin.space;

import static com.renmevik.shimin.ShiminTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.renmevik.park.manager.weight.ParkingEditText;
import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.shimin.space.entity.ParkingSpaceBean;
import com.renmevik.shimin.space.ui.activity.ParkingSpaceActivity;
import com.renmevik.shimin.space.ui.activity.SpaceSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Store;

/** Book a space (plate, arrival and leave picked on the time pickers) and see the booked order. */
@RunWith(RobolectricTestRunner.class)
public class SpaceBookingTest {
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    static ParkingSpaceActivity open(ShiminTestSupport t) {
        // The bean carries lot P1001 and the name the screen must show in tvParkingName.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingSpaceActivity.class)
                .putExtra(ParkingSpaceActivity.PARKING_BEAN,
                        new ParkingSpaceBean("P1001", "王府井大街地下停车场", "北京市东城区王府井大街255号", "110101", 0, "161"));
        return t.start(ParkingSpaceActivity.class, i);
    }

    static void typePlate(ParkingSpaceActivity a, String plate) {
        ParkingEditText plateView = a.findViewById(R.id.parkingContent);
        // One character at a time through appendContent, the way the plate field is fed, rather
        // than setting the whole text at once.
        for (int k = 0; k < plate.length(); k++) plateView.appendContent(plate.substring(k, k + 1));
    }

    /** Opens the time picker behind the row and confirms the time it offers. */
    private static void pickTime(ParkingSpaceActivity a, int row) {
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows open their picker under the same tag, time1, so the latest shown is found.
        // tvRight confirms the offered time unchanged.
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("time1");
        assertNotNull(picker);
        picker.getDialog().findViewById(com.renmevik.base.R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookASpaceAndSeeTheBookedOrder() {
        ParkingSpaceActivity a = open(t);
        assertEquals("王府井大街地下停车场", ((TextView) a.findViewById(R.id.tvParkingName)).getText().toString());
        typePlate(a, "京A12345");
        pickTime(a, R.id.llStartLayout);
        pickTime(a, R.id.llEndLayout);

        a.findViewById(R.id.commit).performClick();
        // 300 ms for the booking reply and for the next screen to be started.
        idle(300);

        List<JsonObject> booked = ShiminTestSupport.server().store().table("spaceBookings");
        assertEquals(1, booked.size());
        JsonObject order = booked.get(0);
        assertEquals("京A12345", order.get("carNo").getAsString());
        // The pickers' default times must already keep the 30-minute minimum that SpaceRulesTest
        // checks.
        assertTrue(Store.time(order.get("depdate").getAsString()) - Store.time(order.get("arrdate").getAsString()) >= 30 * 60_000L);

        SpaceSuccessActivity s = t.startNext(a, SpaceSuccessActivity.class);
        assertEquals("王府井大街地下停车场", ((TextView) s.findViewById(R.id.parkName)).getText().toString());
        assertEquals("京A12345", ((TextView) s.findViewById(R.id.tvParkingNumber)).getText().toString());
        // The success screen shows the arrival exactly as the server stored it.
        assertEquals(order.get("arrdate").getAsString(), ((TextView) s.findViewById(R.id.tvStartTime)).getText().toString());
    }

    @Test
    public void navigationTappedOfflineBeforeTheOrderLoadsDoesNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the order with id 1 cannot load, so the navigation tap has
        // nothing to act on and the screen must stay open.
        shadowOf(cm).setActiveNetworkInfo(null);
        SpaceSuccessActivity s = t.start(SpaceSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpaceSuccessActivity.class).putExtra("orderId", 1));
        s.findViewById(R.id.tvNavigation).performClick();
        assertFalse(s.isFinishing());
    }
}
