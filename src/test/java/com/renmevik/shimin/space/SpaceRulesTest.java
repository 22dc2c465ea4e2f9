/*
 * Checks the booking rules through ParkingSpaceActivity. book sets arrival and leave directly on
 * the screen, skipping the pickers, submits, then lets the test count requests to the booking path
 * and rows in spaceBookings. Times start an hour from now so they lie in the future.
 */
package com.renmevik.shimin.space;

import static com.renmevik.shimin.ShiminTestSupport.calls;
import static com.renmevik.shimin.ShiminTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.shimin.space.ui.activity.ParkingSpaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The rules a booking rests on: arrival and leave at least 30 minutes apart, and one booking per space and time. */
@RunWith(RobolectricTestRunner.class)
public class SpaceRulesTest {
    /**
     * Booking request path; calls(BOOK) counts only this test's requests to it.
     */
    private static final String BOOK = "/app/mobile/member/preBooking";
    private static final long MINUTE = 60_000L;
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private ParkingSpaceActivity book(long arrival, long leave) {
        ParkingSpaceActivity a = SpaceBookingTest.open(t);
        SpaceBookingTest.typePlate(a, "京A12345");
        // Times are set directly in milliseconds so exact gaps such as 29 and 30 minutes can be
        // tried.
        a.setArrTime(arrival);
        a.setEndTime(leave);
        a.findViewById(R.id.commit).performClick();
        idle(300);
        return a;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void lessThan30MinutesIsRefusedBeforeAnyRequest() {
        long arrival = System.currentTimeMillis() + 60 * MINUTE;
        // 29 minutes is refused by the screen itself: a toast, zero booking requests and no
        // success screen.
        ParkingSpaceActivity a = book(arrival, arrival + 29 * MINUTE);

        assertEquals(string(R.string.input_right_time), ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls(BOOK));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void exactly30MinutesIsBooked() {
        long arrival = System.currentTimeMillis() + 60 * MINUTE;
        // 30 minutes is accepted, so the limit is inclusive.
        book(arrival, arrival + 30 * MINUTE);

        assertEquals(1, calls(BOOK));
        assertEquals(1, ShiminTestSupport.server().store().table("spaceBookings").size());
    }

    @Test
    public void aSpaceTakenForOverlappingTimesIsRefused() {
        long arrival = System.currentTimeMillis() + 60 * MINUTE;
        // The first booking covers 60 to 180 minutes from now and the second 120 to 240,
        // overlapping for an hour. The server receives both but stores only the first, and the
        // second screen shows the refusal without moving on.
        ParkingSpaceActivity first = book(arrival, arrival + 120 * MINUTE);
        assertNotNull(shadowOf(first).getNextStartedActivity());
        ParkingSpaceActivity second = book(arrival + 60 * MINUTE, arrival + 180 * MINUTE);

        assertEquals(2, calls(BOOK));
        assertEquals(1, ShiminTestSupport.server().store().table("spaceBookings").size());
        assertEquals("该车位在所选时段已被预订", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
