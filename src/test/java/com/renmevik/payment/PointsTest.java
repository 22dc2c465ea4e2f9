/*
 * Checks the points screens for user 10001 against the backend's store. The seed gives 120 points
 * and three point records, and a coupon exchange must update points, coupons and pointRecords
 * together. The support's setUp and tearDown wrap every test.
 */
package com.renmevik.payment;

import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.clickRow;
import static com.renmevik.payment.PaymentTestSupport.lastToast;
import static com.renmevik.payment.PaymentTestSupport.list;
import static com.renmevik.payment.PaymentTestSupport.row;
import static com.renmevik.payment.PaymentTestSupport.rowText;
import static com.renmevik.payment.PaymentTestSupport.rows;
import static com.renmevik.payment.PaymentTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.payment.ui.activity.ExchangeCouponActivity;
import com.renmevik.payment.ui.activity.IntegralActivity;
import com.renmevik.provider.NormalWebViewClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points total and records, and exchanging points for a coupon. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private final PaymentTestSupport t = new PaymentTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private static int points() {
        // Reads points from the server's users row, not from the screen.
        return row("users", "id", "10001").get("points").getAsInt();
    }

    @Test
    public void showsThePointsAndTheirRecords() {
        IntegralActivity i = t.start(IntegralActivity.class);
        assertEquals("120", text(i, R.id.residue));
        RecyclerView l = list(i.getWindow().getDecorView());
        // Three seeded records; the first two rows show a spending of 30 and a gain of 100, with
        // the sign kept in the text.
        assertEquals(3, l.getAdapter().getItemCount());
        assertEquals("-30", rowText(l, 0, R.id.integral));
        assertEquals("+100", rowText(l, 1, R.id.integral));

        // The recharge button must start the web page screen, which must not finish at once.
        click(i, R.id.recharge);
        assertFalse(t.startNext(i, NormalWebViewClientActivity.class).isFinishing());
    }

    @Test
    public void exchangesPointsForACoupon() {
        ExchangeCouponActivity e = t.start(ExchangeCouponActivity.class);
        RecyclerView l = list(e.getWindow().getDecorView());
        assertEquals("50积分兑换", rowText(l, 0, R.id.require));
        // The first offer costs 50, so 120 becomes 70, the user's coupons go from 4 to 5 and a
        // fourth point record is written.
        clickRow(l, 0, R.id.tvExchange);

        assertEquals("兑换优惠券成功", lastToast());
        assertEquals(70, points());
        assertEquals(5, rows("coupons", "userid", "10001").size());
        assertEquals(4, rows("pointRecords", "userid", "10001").size());
    }

    @Test
    public void refusesAnExchangeThePointsDoNotCover() {
        ExchangeCouponActivity e = t.start(ExchangeCouponActivity.class);
        // The second offer needs more than the 120 points held, so it is refused with points and
        // coupons unchanged.
        clickRow(list(e.getWindow().getDecorView()), 1, R.id.tvExchange);

        assertEquals("积分不足", lastToast());
        assertEquals(120, points());
        assertEquals(4, rows("coupons", "userid", "10001").size());
    }
}
