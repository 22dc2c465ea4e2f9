package com.drareNix.tingche.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.depositlibrary.BankListActivity;
import com.drareNix.tingche.depositlibrary.DepositRecordDetainActivity;
import com.drareNix.tingche.depositlibrary.DepositSuccessActivity;
import com.drareNix.tingche.depositlibrary.MonthlySuccessActivity;
import com.drareNix.tingche.pay.PayResult;
import com.drareNix.tingche.payment.ui.activity.ConsumptionRecords01Activity;
import com.drareNix.tingche.payment.ui.activity.CouponActivity;
import com.drareNix.tingche.payment.ui.activity.ExchangeCouponActivity;
import com.drareNix.tingche.payment.ui.activity.MyBagActivity;
import com.drareNix.tingche.payment.ui.activity.SubscribeListActivity;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.ui.activity.ParkOrderCenterActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;

/** The older wallet, card, deposit and shared-space screens start as the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldPaymentScreensTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        server = new BackendServer().start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void signIn() {
        server.store().reset();
        AppContext.getInstance().setUserId("10001");
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's thread). */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void walletStarts() {
        start(MyBagActivity.class);
    }

    @Test
    public void recordsStart() {
        start(ConsumptionRecords01Activity.class);
    }

    @Test
    public void couponsStart() {
        start(CouponActivity.class);
        start(ExchangeCouponActivity.class);
    }

    @Test
    public void unpaidBookingsStart() {
        start(SubscribeListActivity.class);
    }

    @Test
    public void depositSuccessStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositSuccessActivity.class);
        intent.putExtra("price", "50.00");
        start(DepositSuccessActivity.class, intent);
    }

    @Test
    public void monthlySuccessStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlySuccessActivity.class);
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
        final RecyclerView cards = list.findViewById(R.id.recycler);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().where("bankcards", "userid", "10001").size());

        list.onUnbind("1");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.yes).performClick();
        waitUntil(() -> server.store().where("bankcards", "userid", "10001").isEmpty());
        waitUntil(() -> list.findViewById(R.id.defaultText) != null);
    }

    @Test
    public void alipayAnswersOnlyNineThousandAsPaid() {
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={ok}");
        paid.parseResult();
        assertEquals("9000", paid.getResultStatus());
        PayResult unpaid = new PayResult("resultStatus={6001};memo={用户取消};result={}");
        unpaid.parseResult();
        assertEquals("6001", unpaid.getResultStatus());
    }
}
