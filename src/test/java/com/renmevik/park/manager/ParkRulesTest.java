/*
 * Checks the rules behind the park.manager screens: which plates can be bound, what the checkout
 * charges once a coupon is applied, and which reports can be cancelled. With the seed's data, the
 * car's fee is 12, coupon 1 takes 5 off and coupon 2 takes 20 off. A coupon reaches the payment
 * screen either as a ChoiceUsableCouponEvent on the bus or through the coupon chooser screen. The
 * tests then read the toasts, the payment dialog, and the cars, orders, coupons, payOrders and
 * reports rows in the store.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.click;
import static com.renmevik.park.manager.ParkTestSupport.clickInRow;
import static com.renmevik.park.manager.ParkTestSupport.confirmDialog;
import static com.renmevik.park.manager.ParkTestSupport.idle;
import static com.renmevik.park.manager.ParkTestSupport.lastToast;
import static com.renmevik.park.manager.ParkTestSupport.list;
import static com.renmevik.park.manager.ParkTestSupport.row;
import static com.renmevik.park.manager.ParkTestSupport.rowText;
import static com.renmevik.park.manager.ParkTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.park.manager.ui.activity.BindVehicleActivity;
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity;
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity;
import com.renmevik.pay.ui.activity.PaySuccessActivity;
import com.renmevik.pay.ui.fragment.ChoicePayFragment;
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity;
import com.renmevik.provider.event.ChoiceUsableCouponEvent;
import com.renmevik.rxbus.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the park.manager screens rest on: plate validation, the fee less the coupon, cancelling only an open report. */
@RunWith(RobolectricTestRunner.class)
public class ParkRulesTest {
    private final ParkTestSupport t = new ParkTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * Each call opens a new bind screen and sets the plate field's text directly, without the
     * plate keyboard.
     */
    private void bind(String plate) {
        BindVehicleActivity b = t.start(BindVehicleActivity.class);
        ((TextView) b.findViewById(R.id.plateNo)).setText(plate);
        click(b, R.id.unSubmit);
    }

    @Test
    public void onlyAWellFormedPlateIsBound() {
        bind("京AI2345"); // I is not a plate letter
        assertEquals("车牌号格式不正确", lastToast());
        // A rejected plate leaves no cars row.
        assertNull(row("cars", "carno", "京AI2345"));
        bind("粤B1234"); // one character short
        assertNull(row("cars", "carno", "粤B1234"));
        bind("粤BD12345"); // new-energy plates have eight characters
        // The eight-character plate is bound to the logged-in user 10001.
        assertEquals("10001", row("cars", "carno", "粤BD12345").get("userid").getAsString());
        bind("京A12345"); // bound already
        assertEquals("该车辆已绑定", lastToast());
    }

    private VehiclePaymentActivity payment(String plate) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VehiclePaymentActivity.class).putExtra("vehicleCarNo", plate);
        return t.start(VehiclePaymentActivity.class, i);
    }

    @Test
    public void theCheckoutAsksForTheFeeLessTheCoupon() {
        VehiclePaymentActivity p = payment("京A12345");
        assertEquals("12.0元", text(p, R.id.tvShouldPrice));
        // The event stands in for a coupon returned by the chooser: 5 off, coupon id 1. The
        // checkout then asks for 12 - 5 = 7.
        Bus.INSTANCE.send(new ChoiceUsableCouponEvent(5f, 1L));
        idle(50);
        // Row 3 of the payment list holds the pay button, and row 2 holds the coupon row.
        clickInRow(list(p, R.id.recyclerView), 3, R.id.ivPay);
        ChoicePayFragment f = ParkTestSupport.fragment(p, ChoicePayFragment.class);
        assertTrue(((TextView) f.getDialog().findViewById(com.renmevik.pay.R.id.paymentAmount)).getText().toString().contains("7"));
    }

    @Test
    public void aCouponCoveringTheFeePaysWithoutCheckout() {
        VehiclePaymentActivity p = payment("京A12345");
        // The 20-off coupon covers the 12 fee, so no payment dialog opens.
        Bus.INSTANCE.send(new ChoiceUsableCouponEvent(20f, 2L));
        idle(50);
        clickInRow(list(p, R.id.recyclerView), 3, R.id.ivPay);
        assertNull(ParkTestSupport.fragment(p, ChoicePayFragment.class));
        // The discount recorded on order SN100001 is the whole fee of 12, not the coupon's 20.
        assertEquals(12.0, row("orders", "serialno", "SN100001").get("discountfee").getAsDouble(), 0.001);
        // The used coupon's status becomes 1.
        assertEquals(1, row("coupons", "id", "2").get("status").getAsInt());
    }

    @Test
    public void aCouponCoveringTheFeeShowsNothingPaid() {
        VehiclePaymentActivity p = payment("京A12345");
        RecyclerView rows = list(p, R.id.recyclerView);
        clickInRow(rows, 2, R.id.llCouponLayout);
        SelectUsableCouponActivity s = t.startNext(p, SelectUsableCouponActivity.class);
        ParkTestSupport.shown(list(s, R.id.recyclerView), 1).itemView.performClick(); // coupon 2: 20 yuan off, no threshold
        click(s, R.id.pay);
        clickInRow(rows, 3, R.id.ivPay);
        PaySuccessActivity done = t.startNext(p, PaySuccessActivity.class);
        // Paying through coupon 2 skips checkout and shows 0元 paid.
        assertEquals("0元", text(done, com.renmevik.pay.R.id.tvPayPrice));
    }

    /**
     * The car's payment after 确定 on its coupon chooser with the coupon in row ticked (none when row is -1): the coupon
     * row's text, then what its checkout sends to Alipay.
     */
    private String couponThenPay(int row) {
        VehiclePaymentActivity p = payment("京A12345");
        RecyclerView rows = list(p, R.id.recyclerView);
        clickInRow(rows, 2, R.id.llCouponLayout);
        SelectUsableCouponActivity s = t.startNext(p, SelectUsableCouponActivity.class);
        // With row -1 nothing is ticked, so 确定 returns without a coupon.
        if (row >= 0) ParkTestSupport.shown(list(s, R.id.recyclerView), row).itemView.performClick();
        click(s, R.id.pay);
        // The coupon row's text is read before paying, while the payment screen is still showing.
        String shown = rowText(rows, 2, R.id.coupon_price);
        clickInRow(rows, 3, R.id.ivPay);
        ChoicePayFragment f = ParkTestSupport.fragment(p, ChoicePayFragment.class);
        // Pressing pay in the dialog creates the payOrders row of kind parking that the callers
        // check.
        f.getDialog().findViewById(com.renmevik.pay.R.id.btnPay).performClick();
        idle(50);
        return shown;
    }

    @Test
    public void theCarsFeeIsWholeUntilACouponIsChosen() {
        // With no coupon, the row shows empty text, and the order asks for 12.00 (two decimals,
        // while the screen shows 12.0元) with an empty coupon list.
        assertEquals("", couponThenPay(-1));
        JsonObject order = row("payOrders", "kind", "parking");
        assertEquals("12.00", order.get("amount").getAsString());
        assertEquals(0, order.getAsJsonArray("coupons").size());
    }

    @Test
    public void aChosenCouponIsShownAndSent() {
        // 12 - 5 = 7, so the order asks for 7.00 and sends coupon id 1.
        assertEquals("已优惠 5.0元", couponThenPay(0)); // coupon 1: 5 yuan off orders from 10 yuan
        JsonObject order = row("payOrders", "kind", "parking");
        assertEquals("7.00", order.get("amount").getAsString());
        assertEquals("1", order.getAsJsonArray("coupons").get(0).getAsString());
    }

    @Test
    public void onlyAnOpenReportCanBeCancelled() {
        ParkingReportListActivity l = t.start(ParkingReportListActivity.class);
        RecyclerView reports = list(l, R.id.recyclerView);
        assertEquals(2, reports.getAdapter().getItemCount());
        // row 1: report 1, already handled
        longClick(reports, 1);
        confirmDialog();
        // The refused cancel leaves report 1 at status 1 and shows a non-empty toast.
        assertEquals(1, row("reports", "id", "1").get("status").getAsInt());
        assertFalse(lastToast().isEmpty());
        // row 0: report 2, open
        longClick(reports, 0);
        confirmDialog();
        // Cancelling the open report sets its status to 2.
        assertEquals(2, row("reports", "id", "2").get("status").getAsInt());
    }

    @Test
    public void aRefusedCancelKeepsTheReportListed() {
        ParkingReportListActivity l = t.start(ParkingReportListActivity.class);
        RecyclerView reports = list(l, R.id.recyclerView);
        longClick(reports, 1); // report 1, already handled: refused
        confirmDialog();
        longClick(reports, 0); // report 2, open: cancelled
        confirmDialog();
        // The refused report stays in the list and the cancelled one leaves it, so one row
        // remains.
        assertEquals(1, reports.getAdapter().getItemCount());
    }

    /**
     * Neither scrolls nor checks for a missing holder, so the row must already be laid out.
     */
    private static void longClick(RecyclerView list, int position) {
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        v.performLongClick();
        idle(50);
    }
}
