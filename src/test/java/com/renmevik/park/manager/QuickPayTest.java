/*
 * Drives quick pay by plate. query opens QuickPaymentActivity with a type extra, fills the plate
 * field through setContent, submits, and waits. In these tests, type 0 leads to the car's payment
 * screen and type 1 to its arrears. From the payment screen, confirming the arrears prompt opens
 * the arrears list, and the pay buttons open the payment dialog. The last two tests start a screen
 * with backend.url unreachable, restore it, and check that tapping the error view fetches the data
 * again.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.click;
import static com.renmevik.park.manager.ParkTestSupport.idle;
import static com.renmevik.park.manager.ParkTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renmevik.park.manager.ui.activity.ArrearsDetailsActivity;
import com.renmevik.park.manager.ui.activity.ArrearsListActivity;
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity;
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity;
import com.renmevik.park.manager.weight.ParkingEditText;
import com.renmevik.pay.ui.fragment.ChoicePayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Quick pay by plate → the car's payment (fee of its stay, arrears prompt) or its arrears. */
@RunWith(RobolectricTestRunner.class)
public class QuickPayTest {
    private final ParkTestSupport t = new ParkTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private QuickPaymentActivity query(int type, String plate) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuickPaymentActivity.class).putExtra("type", type);
        QuickPaymentActivity a = t.start(QuickPaymentActivity.class, i);
        ((ParkingEditText) a.findViewById(R.id.parkingContent)).setContent(plate);
        click(a, R.id.commit);
        // Waits longer than the other helpers so the query's reply and the next screen's start
        // have both run.
        idle(400);
        return a;
    }

    @Test
    public void aParkedCarOpensItsPaymentThenItsArrears() {
        QuickPaymentActivity a = query(0, "京A12345");

        // After the 15 free minutes, 80 minutes remain, which start two hours, so 2 × 6 = 12.
        VehiclePaymentActivity p = t.startNext(a, VehiclePaymentActivity.class);
        // 95 minutes at P1002: 15 free, then 6 per started hour.
        assertEquals("12.0元", text(p, R.id.tvShouldPrice));
        // The rows are shared with the older vehicle details screen, whose rows stay hidden here.
        assertFalse(p.findViewById(R.id.parking_name).isShown());
        // Confirming the arrears prompt opens the arrears list.
        ParkTestSupport.confirmDialog();

        ArrearsListActivity l = t.startNext(p, ArrearsListActivity.class);
        assertEquals("京A12345", text(l, R.id.plateNo));
        // The unpaid stay's 16 yuan appears in the price text.
        assertTrue(text(l, R.id.priceTextView).contains("16"));
        click(l, R.id.pay);
        // Pay opens the payment dialog for the arrears.
        assertNotNull(ParkTestSupport.fragment(l, ChoicePayFragment.class));
    }

    @Test
    public void arrearsModeOpensTheArrearsOfThePlate() {
        QuickPaymentActivity a = query(1, "京A12345");

        ArrearsDetailsActivity d = t.startNext(a, ArrearsDetailsActivity.class);
        assertEquals("京A12345", text(d, R.id.plateNo));
        // 合计 is the amount owed (16 yuan for the stay left unpaid), not the number of stays.
        assertEquals("¥ 16", text(d, R.id.residue));
    }

    @Test
    public void theArrearsScreenListsTheUnpaidStayAndOpensPayment() {
        ArrearsDetailsActivity d = t.startNext(query(1, "京A12345"), ArrearsDetailsActivity.class);
        // The unpaid stay and the coupon row.
        assertEquals(2, ParkTestSupport.list(d, R.id.recyclerView).getAdapter().getItemCount());
        click(d, R.id.pay);
        assertNotNull(ParkTestSupport.fragment(d, ChoicePayFragment.class));
    }

    @Test
    public void aPaymentThatFailedToLoadIsFetchedAgainFromTheErrorPage() {
        // The payment screen's first load fails against port 1. The real URL is restored before
        // the error view is tapped, so the retry reaches the backend.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VehiclePaymentActivity.class).putExtra("vehicleCarNo", "京A12345");
        VehiclePaymentActivity p = t.start(VehiclePaymentActivity.class, i);
        System.setProperty("backend.url", ParkTestSupport.server().url());
        click(p, R.id.errorView);
        idle(300);
        assertEquals("12.0元", text(p, R.id.tvShouldPrice));
    }

    @Test
    public void arrearsThatFailedToLoadAreFetchedAgainFromTheErrorPage() {
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArrearsListActivity.class).putExtra("plateNo", "京A12345");
        ArrearsListActivity l = t.start(ArrearsListActivity.class, i);
        System.setProperty("backend.url", ParkTestSupport.server().url());
        click(l, R.id.errorView);
        idle(300);
        assertTrue(text(l, R.id.priceTextView).contains("16"));
        // After a successful retry, the error view is no longer showing.
        assertFalse(l.findViewById(R.id.errorView).isShown());
    }
}
