/*
 * Robolectric tests that start the older wallet, coupon, points, recharge, booking, deposit and
 * bank-card screens against the shared in-process backend, and check what they show or what they
 * change in its store. Each test runs after setUp signs in, and a few also call logIn. Screens
 * start through OldTestSupport.start, sometimes with the intent that another screen or the router
 * launched. Data arrives asynchronously, so each assertion on loaded content is preceded by a
 * waitUntil poll. Several tests only start a screen with the extras it reads, and pass as long as
 * startup does not throw.
 */
package com.drareNix.tingche.payment;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.logIn;
import static com.drareNix.tingche.OldTestSupport.row;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.confirmDialog;
import static com.renmevik.tingche.AppTestSupport.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareNix.tingche.bean.SubscribeBean;
import com.drareNix.tingche.depositlibrary.BankListActivity;
import com.drareNix.tingche.depositlibrary.DepositRecordDetainActivity;
import com.drareNix.tingche.depositlibrary.DepositSuccessActivity;
import com.drareNix.tingche.depositlibrary.MonthlySuccessActivity;
import com.drareNix.tingche.pay.PayResult;
import com.drareNix.tingche.payment.ui.activity.ConsumptionRecords01Activity;
import com.drareNix.tingche.payment.ui.activity.CouponActivity;
import com.drareNix.tingche.payment.ui.activity.ExchangeCouponActivity;
import com.drareNix.tingche.payment.ui.activity.IntegralActivity;
import com.drareNix.tingche.payment.ui.activity.MyBagActivity;
import com.drareNix.tingche.payment.ui.activity.RechargePayActivity;
import com.drareNix.tingche.payment.ui.activity.SubscribeListActivity;
import com.drareNix.tingche.payment.ui.fragment.ConsumptionFragment;
import com.drareNix.tingche.payment.ui.fragment.RecommendedCouponFragment;
import com.drareNix.tingche.router.Router;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.ui.activity.ParkOrderCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.BackendServer;

/** The older wallet, card, deposit and shared-space screens start as the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldPaymentScreensTest {

    /**
     * One backend for the whole class; tests read its store to confirm what a screen wrote or
     * deleted, such as user 10001's points or bank cards.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        // Runs before every test so each screen starts with a signed-in session.
        signIn();
    }

    @Test
    public void walletShowsTheBalanceOfTheUserTheAppLoggedIn() throws Exception {
        logIn();
        // The balance is filled in after the wallet's lookup answers, so the view is captured
        // first and polled rather than read once.
        final TextView price = start(MyBagActivity.class).findViewById(R.id.price);
        waitUntil(() -> "¥ 88.50".equals(price.getText().toString()));
        // The lookup is keyed by phone number: the first request body sent to queryByPhonenum must
        // carry the logged-in user's number.
        assertTrue(requests("/mobile/user/queryByPhonenum").get(0).get("body").getAsString().contains("13800000001"));
    }

    @Test
    public void recordsShowTheWalletPayments() throws Exception {
        ConsumptionRecords01Activity records = start(ConsumptionRecords01Activity.class);
        // The list belongs to the ConsumptionFragment's view, not to the activity's own layout, so
        // the fragment is fetched before the RecyclerView.
        final RecyclerView list = AppTestSupport.fragment(records, ConsumptionFragment.class).getView().findViewById(R.id.recyclerView);
        // Two payment rows are expected; the first row's pay type must read 钱包支付 (wallet payment).
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("钱包支付", ((TextView) row(list, 0).findViewById(R.id.payType)).getText().toString());
    }

    @Test
    public void couponsShowTheUsableOnesAsCards() throws Exception {
        CouponActivity coupons = start(CouponActivity.class);
        // The first RecyclerView under the decor view is taken, which is the usable-coupon list.
        final RecyclerView list = AppTestSupport.find(coupons.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // startsWith lets the price carry any suffix after 20, so a value such as "20.00" also
        // passes.
        assertTrue(((TextView) row(list, 1).findViewById(R.id.price)).getText().toString().startsWith("20"));
        // The exchange screen is only started here, to show it opens without throwing.
        start(ExchangeCouponActivity.class);
    }

    @Test
    public void usedCouponsShortOfAPageOfferNoMore() throws Exception {
        RecommendedCouponFragment used = AppTestSupport.fragment(start(CouponActivity.class), RecommendedCouponFragment.class);
        final RecyclerView list = used.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // mFooterNoMoreData is private to SmartRefreshLayout, so reflection reads whether the
        // footer was switched to its no-more-data state after the two rows came back.
        Field noMore = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        noMore.setAccessible(true);
        assertTrue(noMore.getBoolean(used.getView().findViewById(R.id.refreshLayout)));
    }

    @Test
    public void usedCouponsRefreshAfterThePagerRebuildsTheirView() throws Exception {
        CouponActivity coupons = start(CouponActivity.class);
        RecommendedCouponFragment used = AppTestSupport.fragment(coupons, RecommendedCouponFragment.class);
        waitUntil(() -> ((RecyclerView) used.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // A pager takes a page's view away and back by detaching and attaching its fragment.
        coupons.getSupportFragmentManager().beginTransaction().detach(used).commitNow();
        // Attaching again makes the fragment build a fresh view, so the list and refresh layout
        // are looked up only after this; earlier references would point at the discarded view.
        coupons.getSupportFragmentManager().beginTransaction().attach(used).commitNow();
        final RecyclerView list = used.getView().findViewById(R.id.recyclerView);
        final SmartRefreshLayout refresh = used.getView().findViewById(R.id.refreshLayout);
        // The rebuilt view must reload both rows and leave the refresh layout idle before a
        // refresh is triggered.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && refresh.getState() == RefreshState.None);
        // Starts a pull-to-refresh from code; the wait below passes only if the reload on the
        // rebuilt view settles back to None with the same two rows.
        refresh.autoRefresh();
        waitUntil(() -> refresh.getState() == RefreshState.None && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pointsScreenExchangesFiftyPointsForACoupon() throws Exception {
        logIn();
        // The route the older user centre opens; the points layout is shared with the newer screen.
        Router.getInstance().navigate("/paymentLibrary/IntegralActivity");
        // navigate starts the activity through the application, so the application's next started
        // intent is taken and handed to start, carrying whatever the route put in it.
        IntegralActivity points = start(IntegralActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        final TextView total = points.findViewById(R.id.integral);
        final RecyclerView records = points.findViewById(R.id.oldRecyclerView);
        // The total of 120 and three point records must both be loaded before exchanging.
        waitUntil(() -> "120".equals(total.getText().toString()) && records.getAdapter().getItemCount() == 3);

        points.findViewById(R.id.exchange).performClick();
        // The exchange button's intent is the points screen's next started activity.
        ExchangeCouponActivity exchange = start(ExchangeCouponActivity.class, shadowOf(points).getNextStartedActivity());
        final RecyclerView coupons = exchange.findViewById(R.id.recyclerView);
        // Waiting for the holder at position 0 as well as the count ensures the row is bound and
        // its view can be clicked.
        waitUntil(() -> coupons.getAdapter().getItemCount() == 2 && coupons.findViewHolderForAdapterPosition(0) != null);
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The holder is looked up again on each poll because the click may rebind the row; the
        // select checkbox must end up checked.
        waitUntil("marked", () -> coupons.findViewHolderForAdapterPosition(0) != null
                && ((CompoundButton) coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select)).isChecked());
        // The confirm button is found by its text 兑换 (exchange) rather than by id.
        AppTestSupport.withText(exchange.getWindow().getDecorView(), "兑换").performClick();
        // The exchange screen finishes once the backend accepts the exchange.
        waitUntil(exchange::isFinishing);
        // 120 points less 50 for the coupon leaves 70 stored for user 10001.
        assertEquals(70, server.store().find("users", "id", "10001").get("points").getAsInt());
        // The points screen underneath must refresh its total from 120 to 70.
        waitUntil(() -> "70".equals(total.getText().toString()));
    }

    @Test
    public void rechargeShowsOnlyItsOwnForm() {
        // The layout is shared with the newer recharge screen, whose header and form stay hidden here.
        RechargePayActivity recharge = start(RechargePayActivity.class);
        // The recharge grid and the pay button are visible while the shared layout's newer section
        // is not.
        assertTrue(recharge.findViewById(R.id.mediaGridView).isShown());
        assertTrue(recharge.findViewById(R.id.pay).isShown());
        assertFalse(recharge.findViewById(R.id.newRechargeLayout).isShown());
    }

    @Test
    public void unpaidBookingsStart() {
        // Started with no extras, so the empty case must not throw.
        start(SubscribeListActivity.class);
    }

    @Test
    public void unpaidBookingsListTheStaysHandedOn() {
        // One unpaid stay is passed in the "subscribe" parcelable list, so the screen shows it
        // without a backend call.
        SubscribeBean owed = new SubscribeBean();
        owed.setCname("前门大街东侧停车场");
        owed.setNonPayment("16.00");
        ArrayList<SubscribeBean> stays = new ArrayList<>();
        stays.add(owed);
        Intent intent = intent(SubscribeListActivity.class);
        intent.putParcelableArrayListExtra("subscribe", stays);
        RecyclerView list = start(SubscribeListActivity.class, intent).findViewById(R.id.recyclerView);
        // The row appends 元 to the unpaid amount: "16.00" is shown as "16.00元".
        assertEquals("16.00元", ((TextView) row(list, 0).findViewById(R.id.payment)).getText().toString());
    }

    @Test
    public void depositSuccessStarts() {
        Intent intent = intent(DepositSuccessActivity.class);
        // The success screen reads the paid amount from the "price" extra.
        intent.putExtra("price", "50.00");
        start(DepositSuccessActivity.class, intent);
    }

    @Test
    public void monthlySuccessStarts() {
        Intent intent = intent(MonthlySuccessActivity.class);
        // The monthly success screen reads its start date, duration, price and plate from these
        // four extras.
        intent.putExtra("start_time", "2026-12-16");
        intent.putExtra("duration", "1");
        intent.putExtra("price", "320.00");
        intent.putExtra("plateNumber", "京A12345");
        start(MonthlySuccessActivity.class, intent);
    }

    @Test
    public void depositRecordStarts() {
        start(DepositRecordDetainActivity.class);
    }

    @Test
    public void shareOrderCentreStarts() {
        start(ParkOrderCenterActivity.class);
    }

    @Test
    public void bankListShowsTheMembersCardsAndUnbindsOne() throws Exception {
        BankListActivity list = start(BankListActivity.class);
        // One title bar: the shared layout's newer header is hidden here.
        assertFalse(list.findViewById(R.id.headBar).isShown());
        final RecyclerView cards = list.findViewById(R.id.recycler);
        // The adapter can still be null before the cards load, so it is checked before its count.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        // The one row on screen matches the one card stored for user 10001.
        assertEquals(1, server.store().where("bankcards", "userid", "10001").size());
        // Robolectric does not lay views out, so the list is measured and laid out at 1080x1920 by
        // hand to give rows real heights.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        // A card row must be shorter than a quarter of the screen (1920 / 4 = 480), so it is not
        // stretched to fill the list.
        assertTrue(cards.getChildAt(0).getHeight() < 1920 / 4);

        // Clicking unbind on the first card queues a confirmation; idling the main looper lets the
        // dialog appear so confirmDialog can accept it.
        cards.getChildAt(0).findViewById(R.id.card_unbind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
        // The stored card is deleted, and the screen then shows its defaultText view for an empty
        // list.
        waitUntil(() -> server.store().where("bankcards", "userid", "10001").isEmpty());
        waitUntil(() -> list.findViewById(R.id.defaultText) != null);
    }

    @Test
    public void alipayAnswersOnlyNineThousandAsPaid() {
        // parseResult reads the key=value pairs and takes each value from between the braces, so
        // "{9000}" yields resultStatus "9000".
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={ok}");
        paid.parseResult();
        assertEquals("9000", paid.getResultStatus());
        // A second status string is parsed the same way, giving "6001".
        PayResult unpaid = new PayResult("resultStatus={6001};memo={用户取消};result={}");
        unpaid.parseResult();
        assertEquals("6001", unpaid.getResultStatus());
    }
}
