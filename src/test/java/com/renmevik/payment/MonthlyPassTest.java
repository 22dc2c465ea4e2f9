/*
 * Robolectric tests renew the monthly pass stored on car 京A12345 and list pass records. They check
 * pay orders, the user's money and the pass end time in the server store. pass() reads the first
 * entry of the car's vipCarList from the store. renew() turns that JSON into a VehicleVipBean with
 * Gson and opens the renew screen with it over a wallet screen. Paying goes through the
 * ChoicePayFragment sheet: Alipay leaves the order unpaid unless PayTask is told to answer paid,
 * while the wallet path needs the pay password on the PayFragment keypad.
 */
package com.renmevik.payment;

import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.idle;
import static com.renmevik.payment.PaymentTestSupport.list;
import static com.renmevik.payment.PaymentTestSupport.money;
import static com.renmevik.payment.PaymentTestSupport.row;
import static com.renmevik.payment.PaymentTestSupport.rows;
import static com.renmevik.payment.PaymentTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmevik.pay.ui.activity.PaySuccessActivity;
import com.renmevik.pay.ui.fragment.ChoicePayFragment;
import com.renmevik.pay.ui.fragment.PayFragment;
import com.renmevik.parking.utils.arouter.UserServiceImpl;
import com.renmevik.payment.entity.bean.VehicleVipBean;
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity;
import com.renmevik.payment.ui.activity.MonthlyPaymentRecordActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import kotlin.Unit;

/** Renewing the monthly pass of 京A12345 at P1001, and the pass records. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPassTest {
    private final PaymentTestSupport t = new PaymentTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private static JsonObject pass() {
        // aPassWithNoEndDateCanBeBought removes endtime through this object before renew() reads
        // it again.
        return row("cars", "carno", "京A12345").getAsJsonArray("vipCarList").get(0).getAsJsonObject();
    }

    /** The renew screen as the car list opens it: with the car's pass as the server sent it. */
    private MonthlyPaymentActivity renew() {
        Activity from = t.start(MyWalletActivity.class);
        // Gson maps the stored JSON straight onto the bean, so the screen receives the pass in the
        // server's shape.
        VehicleVipBean bean = new Gson().fromJson(pass(), VehicleVipBean.class);
        MonthlyPaymentActivity.Companion.actionStart(from, bean);
        return t.startNext(from, MonthlyPaymentActivity.class);
    }

    @Test
    public void renewsThePassThroughAlipayWhichStaysUnpaid() {
        String end = pass().get("endtime").getAsString();
        MonthlyPaymentActivity m = renew();
        assertEquals("王府井大街地下停车场", text(m, R.id.tvCname));
        // One month costs 320.00.
        assertEquals("合计：320.00元", text(m, R.id.tvTotalPrice));

        click(m, R.id.tvPay);
        ChoicePayFragment f = PaymentTestSupport.fragment(m, ChoicePayFragment.class);
        assertNotNull(f);
        click(f.getView(), com.renmevik.pay.R.id.btnPay);

        JsonObject order = rows("payOrders", "kind", "monthly").get(0);
        assertEquals("320.00", order.get("amount").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // The Alipay order info carries the pay order's number as out_trade_no.
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=" + order.get("orderno").getAsString()));
        // The end time is unchanged because nothing was paid.
        assertEquals(end, pass().get("endtime").getAsString());
    }

    @Test
    public void showsPaySuccessWhenTheTestSaysAlipayPaid() {
        MonthlyPaymentActivity m = renew();
        click(m, R.id.tvPay);
        PayTask.answerNext("resultStatus={9000};memo={};result={}");
        // The screen sets its result listener right after handing the order to Alipay, which answers from a
        // background thread in the app; queue the background work so it answers after that, as it does there.
        TestScheduler io = new TestScheduler();
        // RxJavaPlugins sends every io() scheduler use to the TestScheduler, so the Alipay call
        // does not run until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        click(PaymentTestSupport.fragment(m, ChoicePayFragment.class).getView(), com.renmevik.pay.R.id.btnPay);
        // Running the queued work now delivers the paid answer to the listener, which then starts
        // PaySuccessActivity.
        io.triggerActions();

        PaySuccessActivity s = t.startNext(m, PaySuccessActivity.class);
        assertEquals("320.00元", text(s, com.renmevik.pay.R.id.tvPayPrice));
    }

    @Test
    public void renewsTwoMonthsFromTheWalletAfterThePayPassword() {
        row("users", "id", "10001").addProperty("money", 1000);
        // The balance is raised to 1000 in the store, and updateUser reloads the user so the app
        // sees the new money.
        new UserServiceImpl().updateUser(() -> Unit.INSTANCE);
        // Only the date part of the end time is kept, for the date arithmetic below.
        String end = pass().get("endtime").getAsString().substring(0, 10);
        MonthlyPaymentActivity m = renew();
        // Adding a month doubles the total: 2 × 320 = 640.
        click(m, R.id.tvAdd);
        assertEquals("合计：640.00元", text(m, R.id.tvTotalPrice));

        click(m, R.id.tvPay);
        View sheet = PaymentTestSupport.fragment(m, ChoicePayFragment.class).getView();
        click(sheet, com.renmevik.pay.R.id.rechargePayLayout);
        click(sheet, com.renmevik.pay.R.id.btnPay);
        View keypad = PaymentTestSupport.fragment(m, PayFragment.class).getView();
        PaymentTestSupport.tapPayKeys(keypad, "123456");

        // 1000 − 640 leaves 360.
        assertEquals(360, money("10001"), 0.001);
        // The new end is two months after the day following the old end, minus one day, at
        // 23:59:59. An end on the last day of a month therefore becomes the last day of the month
        // two months later.
        assertEquals(LocalDate.parse(end).plusDays(1).plusMonths(2).minusDays(1) + " 23:59:59", pass().get("endtime").getAsString());
        // Row 2 of the user's pass records holds the new 640.00 payment.
        assertEquals("640.00", rows("vipRecords", "userid", "10001").get(2).get("amount").getAsString());
    }

    @Test
    public void aPassWithNoEndDateCanBeBought() {
        // Without endtime the bean has no end date, yet the price and the pay sheet must still
        // appear.
        pass().remove("endtime");
        MonthlyPaymentActivity m = renew();
        assertEquals("合计：320.00元", text(m, R.id.tvTotalPrice));
        click(m, R.id.tvPay);
        assertNotNull(PaymentTestSupport.fragment(m, ChoicePayFragment.class));
    }

    @Test
    public void aTabTappedAfterThePricesFailedToLoadKeepsTheScreen() {
        // Deleting every monthlyPackages row leaves the price load with nothing; tapping tab 1
        // afterwards must not finish the screen.
        PaymentTestSupport.server().store().delete("monthlyPackages", p -> true);
        MonthlyPaymentActivity m = renew();
        click(m, R.id.tvTab1);
        assertFalse(m.isFinishing());
    }

    private static RecyclerView tab(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        idle(500);
        View v = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        return list(v);
    }

    @Test
    public void listsCurrentAndPastPasses() {
        MonthlyPaymentRecordActivity r = t.start(MonthlyPaymentRecordActivity.class);
        ViewPager pager = r.findViewById(R.id.viewPage);
        // Each tab lists one pass.
        assertEquals(1, tab(pager, 0).getAdapter().getItemCount());
        assertEquals(1, tab(pager, 1).getAdapter().getItemCount());
    }

    @Test
    public void theRenewScreenClosesWhenNoCarIsGiven() {
        MonthlyPaymentRecordActivity r = t.start(MonthlyPaymentRecordActivity.class);
        idle(500);
        View current = ((FragmentStatePagerAdapter) ((ViewPager) r.findViewById(R.id.viewPage)).getAdapter()).getItem(0).getView();
        // commit on the current-pass tab opens the renew screen with no car, and that screen
        // finishes itself at once.
        click(current, R.id.commit);
        MonthlyPaymentActivity m = t.startNext(r, MonthlyPaymentActivity.class);
        assertTrue(m.isFinishing());
    }
}
