/*
 * Checks the wallet screens for user 10001, whose seeded balance is 88.5. The auto-pay switch
 * writes the nonpay flag on the server. A recharge creates an unpaid pay order and hands its order
 * info to PayTask. The records screen pages through recharges, spending and withdrawals in a
 * ViewPager. Tests read the backend's store for what was saved and the views for what is shown.
 */
package com.renmevik.payment;

import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.clickRow;
import static com.renmevik.payment.PaymentTestSupport.idle;
import static com.renmevik.payment.PaymentTestSupport.lastToast;
import static com.renmevik.payment.PaymentTestSupport.list;
import static com.renmevik.payment.PaymentTestSupport.money;
import static com.renmevik.payment.PaymentTestSupport.row;
import static com.renmevik.payment.PaymentTestSupport.rowText;
import static com.renmevik.payment.PaymentTestSupport.rows;
import static com.renmevik.payment.PaymentTestSupport.text;
import static com.renmevik.payment.PaymentTestSupport.type;
import static com.renmevik.payment.PaymentTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renmevik.payment.ui.activity.ConsumptionActivity;
import com.renmevik.payment.ui.activity.DepositResultActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity;
import com.renmevik.payment.ui.activity.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet shows the balance, switches auto-pay, recharges, and lists the account records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final PaymentTestSupport t = new PaymentTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void showsTheBalanceAndSwitchesAutoPay() {
        MyWalletActivity w = t.start(MyWalletActivity.class);
        assertEquals("¥ 88.5", text(w, R.id.price));

        // Each tap flips nonpay on the server, so a second tap brings it back to false.
        click(w, R.id.switchButton);
        assertTrue(row("users", "id", "10001").get("nonpay").getAsBoolean());
        click(w, R.id.switchButton);
        assertFalse(row("users", "id", "10001").get("nonpay").getAsBoolean());
    }

    @Test
    public void rechargeHandsTheTypedAmountToAlipayWhichStaysUnpaid() {
        MyWalletActivity w = t.start(MyWalletActivity.class);
        click(w, R.id.recharge);
        RechargeActivity r = t.startNext(w, RechargeActivity.class);
        // The layout shared with the older recharge screen keeps that screen's form hidden here.
        assertTrue(r.findViewById(R.id.rechargeBtn).isShown());
        assertFalse(r.findViewById(R.id.oldRechargeLayout).isShown());
        // The amount field starts at 10 before any amount is tapped.
        assertEquals("10", text(r, R.id.priceEt));
        // A tapped amount fills the field and stays the one marked.
        ((View) withText(r.getWindow().getDecorView(), "50元").getParent()).performClick();
        idle(50);
        assertEquals("50", text(r, R.id.priceEt));
        assertEquals(r.getColor(R.color.common_text_white), withText(r.getWindow().getDecorView(), "50元").getCurrentTextColor());
        // A typed amount replaces the tapped one; 23.5 is saved and sent with two decimals, as
        // 23.50.
        type(r, R.id.priceEt, "23.5");

        click(r, R.id.rechargeBtn);
        // The first recharge pay order; status 0 means unpaid, as no payment result comes back
        // here.
        JsonObject order = rows("payOrders", "kind", "recharge").get(0);
        assertEquals("23.50", order.get("amount").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // The order info given to PayTask must carry this order's number as out_trade_no and the
        // same amount. No toast or balance change follows.
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=" + order.get("orderno").getAsString()));
        assertTrue(PayTask.lastOrderInfo().contains("total_amount=23.50"));
        assertNull(lastToast());
        assertEquals(88.5, money("10001"), 0.001);
    }

    /** The list of the record tab at index, once shown. */
    private static RecyclerView tab(ViewPager pager, int index) {
        // Switching pages and idling 500 ms lets the tab's fragment create its view and load its
        // records before the list is read from the fragment the adapter returns for that index.
        pager.setCurrentItem(index);
        idle(500);
        View v = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        return list(v);
    }

    @Test
    public void listsRechargesSpendingAndWithdrawals() {
        MyWalletActivity w = t.start(MyWalletActivity.class);
        click(w, R.id.record);
        ConsumptionActivity c = t.startNext(w, ConsumptionActivity.class);
        ViewPager pager = c.findViewById(R.id.viewPage);

        RecyclerView recharges = tab(pager, 0);
        // Two seeded recharges, each shown with a plus sign and two decimals.
        assertEquals(2, recharges.getAdapter().getItemCount());
        assertEquals("+50.00", rowText(recharges, 0, R.id.price));
        assertEquals("+100.00", rowText(recharges, 1, R.id.price));

        RecyclerView spending = tab(pager, 1);
        // Spending rows carry a minus sign, and a parking payment's title includes the plate.
        assertEquals("-10.00", rowText(spending, 0, R.id.price));
        assertEquals("停车缴费 京A12345", rowText(spending, 1, R.id.payType));

        RecyclerView withdrawals = tab(pager, 2);
        assertEquals("已到账", rowText(withdrawals, 0, R.id.state));
        // Tapping the first withdrawal opens its detail screen, which must show amount 31.40, the
        // minimum fee of 0.10, the bank line and the same state text as the list.
        clickRow(withdrawals, 0, 0);
        DepositResultActivity d = t.startNext(c, DepositResultActivity.class);
        assertEquals("31.40元", text(d, R.id.tvPrice));
        assertEquals("手续费 0.10 元", text(d, R.id.tvServiceCharge));
        assertEquals("中国工商银行（尾号0128）", text(d, R.id.tvIntoBank));
        assertEquals("已到账", text(d, R.id.tvState));
    }
}
