/*
 * Feeds scanned codes into the QR scanner screen with user 10001 logged in and checks where each
 * leads. A fee code built from `CODE` makes the app send its plate to
 * "/app/getParkingFeeAndNoPayList", and the answer opens vehicle payment, the arrears list or the
 * nothing-to-pay result screen, depending on the plate's seeded orders. A code of another form
 * must only raise the unrecognised-code dialog. `scan` waits for either outcome, an activity start
 * or that dialog, using `shows` to look for the dialog's text.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.server;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.renmevik.park.manager.ui.activity.ArrearsListActivity;
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity;
import com.renmevik.parking.ui.activity.QRCodeActivity;
import com.renmevik.parking.ui.activity.QRCodeResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** A scanned fee code looks the plate up and opens its payment, its arrears or the "nothing to pay" screen. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {
    /**
     * Fee code template; the plate number is formatted into `%s`.
     */
    private static final String CODE = "https://pay.example/charge-details?plateNumber=%s&tollerid=7";
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(true);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** The camera stand-in hands the scanner what it "saw". */
    private QRCodeActivity scan(String text) {
        QRCodeActivity a = t.start(QRCodeActivity.class);
        ((QRCodeView) a.findViewById(R.id.zxingview)).onScanResult(text);
        // `peekNextStartedActivity` leaves the started intent in place, so `next` in the test can
        // still take it.
        settle(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null || shows("无法识别的二维码"));
        return a;
    }

    /** Whether a dialog on screen shows text. */
    private static boolean shows(String text) {
        // Only dialogs still showing count; the dialog's whole view tree is searched for the text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ParkingTestSupport.withText(d.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    @Test
    public void aParkedCarOpensItsPayment() {
        QRCodeActivity a = scan(String.format(CODE, "京A12345"));
        Intent pay = next(a, VehiclePaymentActivity.class);
        // The plate from the code's query string is what reaches the fee request's "carno" field.
        assertEquals("京A12345", ParkingTestSupport.lastCall("/app/getParkingFeeAndNoPayList").get("carno").getAsString());
        assertNotNull(pay);
    }

    @Test
    public void aCarThatLeftUnpaidOpensItsArrears() {
        // The car's current stay ends (paid), leaving its earlier unpaid stay.
        for (JsonObject o : server().store().where("orders", "carno", "京A12345")) {
            // Orders of this plate with status 0 are set to 2, so only its other orders remain and
            // the scan must lead to arrears.
            if (o.get("status").getAsInt() == 0) o.addProperty("status", 2);
        }
        QRCodeActivity a = scan(String.format(CODE, "京A12345"));
        next(a, ArrearsListActivity.class);
    }

    @Test
    public void aCarWithNothingToPayOpensTheResultScreen() {
        // This plate has no order that needs paying, so the scan leads to the result screen.
        QRCodeActivity a = scan(String.format(CODE, "京N8B6C2"));
        next(a, QRCodeResultActivity.class);
    }

    @Test
    public void anotherCodeIsRefused() {
        QRCodeActivity a = scan("https://example.com/hello");
        org.junit.Assert.assertTrue(shows("无法识别的二维码"));
        // A refused code must not start any activity.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
    }
}
