/*
 * Hosts ParkingSpaceOrderFragment in a bare activity, as park.manager's order screen would. On its
 * own the tab must show an empty list and send no request.
 */
package com.renmevik.shimin.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.shimin.space.ui.fragment.ParkingSpaceOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The space-orders tab that park.manager's order screen hosts (route /space/ParkingSpaceOrderFragment). */
@RunWith(RobolectricTestRunner.class)
public class SpaceOrdersTabTest {
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void theTabShowsItsListWithoutRequests() {
        AppCompatActivity host = t.start(AppCompatActivity.class, null);
        ParkingSpaceOrderFragment tab = new ParkingSpaceOrderFragment();
        // commitNow adds the tab synchronously; idling the looper then runs anything it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        assertNotNull(list.getAdapter());
        assertEquals(0, list.getAdapter().getItemCount());
        // calls counts only requests made since this test's reset, so earlier tests in the same
        // JVM do not count.
        assertEquals(0, ShiminTestSupport.calls());
    }
}
