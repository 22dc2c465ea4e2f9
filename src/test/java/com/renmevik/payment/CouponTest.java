/*
 * Robolectric tests for the coupon list and for choosing a usable coupon. The coupon list's two
 * tabs are fragments in a ViewPager, and the chosen coupon comes back as an event on the shared
 * Bus. tab() switches the pager and reads that fragment's list. choosesAUsableCouponForTheOrder
 * subscribes to the Bus before tapping, then checks the coupon id and price the event carries.
 */
package com.renmevik.payment;

import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.clickRow;
import static com.renmevik.payment.PaymentTestSupport.idle;
import static com.renmevik.payment.PaymentTestSupport.list;
import static com.renmevik.payment.PaymentTestSupport.rowText;
import static com.renmevik.payment.PaymentTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renmevik.payment.ui.activity.CouponActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity;
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity;
import com.renmevik.provider.event.ChoiceUsableCouponEvent;
import com.renmevik.rxbus.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;

/** The user's coupons (current and history tabs) and choosing a usable coupon for an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private final PaymentTestSupport t = new PaymentTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private static RecyclerView tab(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        // idle(500) gives the pager time to create and lay out the tab's fragment before its view
        // is read.
        idle(500);
        View v = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        return list(v);
    }

    @Test
    public void listsCurrentAndHistoryCoupons() {
        CouponActivity c = t.start(CouponActivity.class);
        ViewPager pager = c.findViewById(R.id.viewPage);

        RecyclerView current = tab(pager, 0);
        assertEquals(2, current.getAdapter().getItemCount());
        // Row 0 shows a 20.0 coupon, and row 1 shows a 10 yuan threshold.
        assertEquals("¥ 20.0", rowText(current, 0, R.id.priceEt));
        assertEquals("满10元可用", rowText(current, 1, R.id.require));

        RecyclerView history = tab(pager, 1);
        assertEquals(2, history.getAdapter().getItemCount());
        // The first history coupon shows its past-due mark.
        assertEquals(View.VISIBLE, history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPastDue).getVisibility());
    }

    @Test
    public void choosesAUsableCouponForTheOrder() {
        Activity from = t.start(MyWalletActivity.class);
        // The order costs 16 and belongs to the stay SN100007.
        SelectUsableCouponActivity.Companion.actionStart(from, -1L, 16f, 1, "SN100007");
        SelectUsableCouponActivity s = t.startNext(from, SelectUsableCouponActivity.class);
        RecyclerView l = list(s.getWindow().getDecorView());
        assertEquals(2, l.getAdapter().getItemCount());

        // A one-element array lets the lambda store the event, because a lambda can only capture
        // effectively final locals.
        ChoiceUsableCouponEvent[] got = new ChoiceUsableCouponEvent[1];
        // The subscription is made before the tap so that the event sent when pay is clicked is
        // caught.
        Disposable d = Bus.INSTANCE.getBus().ofType(ChoiceUsableCouponEvent.class).subscribe(e -> got[0] = e);
        clickRow(l, 1, 0);
        assertEquals("20.0元", text(s, R.id.priceTextView));
        click(s, R.id.pay);
        // Disposing the subscription keeps it from outliving the test.
        d.dispose();

        // Row 1 is coupon 2, worth 20, and choosing it finishes the screen.
        assertEquals(2L, got[0].getCouponId());
        assertEquals(20f, got[0].getPrice(), 0.001f);
        assertTrue(s.isFinishing());
    }
}
