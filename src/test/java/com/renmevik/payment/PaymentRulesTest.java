/*
 * Checks the payment rules end to end against the backend's store. Each test drives real screens:
 * either the withdrawal form, reached from the wallet through the bank list, or the pay fragment
 * opened over the wallet. It then reads the users, withdrawals, orders, payOrders and coupons
 * tables to see what the server recorded. The seeded user 10001 starts with 88.5 in the wallet and
 * owes 16 on stay SN100007, whose status is 1 until paid and 2 after. checkout and withdrawal stop
 * where the test must enter a pay password or answer a dialog.
 */
package com.renmevik.payment;

import static com.renmevik.payment.PaymentTestSupport.answerDialog;
import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.clickRow;
import static com.renmevik.payment.PaymentTestSupport.enterPayPassword;
import static com.renmevik.payment.PaymentTestSupport.lastToast;
import static com.renmevik.payment.PaymentTestSupport.list;
import static com.renmevik.payment.PaymentTestSupport.money;
import static com.renmevik.payment.PaymentTestSupport.row;
import static com.renmevik.payment.PaymentTestSupport.rows;
import static com.renmevik.payment.PaymentTestSupport.text;
import static com.renmevik.payment.PaymentTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.pay.bean.FeeListBean;
import com.renmevik.pay.ui.fragment.ChoicePayFragment;
import com.renmevik.payment.ui.activity.AddDepositActivity;
import com.renmevik.payment.ui.activity.BankListActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The rules the payment screens rest on: the withdrawal fee, the balance, the pay password, a coupon covering a fee. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
    /**
     * Shared helpers; setUp and tearDown below wrap every test so the backend, login and Rx
     * schedulers are ready and the started screens are destroyed afterwards.
     */
    private final PaymentTestSupport t = new PaymentTestSupport();
    /**
     * The wallet screen that checkout opens; enterPayPassword searches its fragments and dialogs,
     * so it is usable only after checkout has run.
     */
    private MyWalletActivity host;
    /**
     * Order handed to the pay-result listener; it stays null if the listener never fires, and is
     * an empty string when the coupon alone pays.
     */
    private String paidOrder;

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** The checkout of the seed's unpaid stay SN100007 (16 yuan), as the arrears screen opens it. */
    private ChoicePayFragment checkout(float amount, Long coupon) {
        host = t.start(MyWalletActivity.class);
        ArrayList<FeeListBean> fees = new ArrayList<>();
        fees.add(new FeeListBean("P1003", "京A12345", "16.00", "SN100007", "前门大街东侧停车场", null, "161", 3, ""));
        ChoicePayFragment f = ChoicePayFragment.Companion.newInstance();
        // amount is what the wallet is charged and coupon, when given, is the coupon id;
        // checkout(0f, 2L) models a coupon that covers the whole 16.
        f.setAmount(amount).setFeelType(2).setFeelList(fees).setTotalFee(amount);
        if (coupon != null) f.setCouponList(coupon);
        f.setOnPayResultListener((paid, order) -> paidOrder = order);
        f.show(host.getSupportFragmentManager());
        // Lets the dialog finish showing before its views are tapped. Tapping rechargePayLayout
        // then btnPay leaves the fragment at its next step: the password pad when the balance
        // covers amount, or the recharge question when it does not (100 against 88.5).
        PaymentTestSupport.idle(100);
        click(f.getView(), com.renmevik.pay.R.id.rechargePayLayout);
        click(f.getView(), com.renmevik.pay.R.id.btnPay);
        return f;
    }

    private static int stayStatus() {
        return row("orders", "serialno", "SN100007").get("status").getAsInt();
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.renmevik.base.R.id.summary)).getText().toString();
    }

    private AddDepositActivity withdrawal(double balance) {
        // Writes balance both to the server's users row and to the cached sp_user_money
        // preference, so the screen and the server start from the same figure. It then goes
        // wallet, bank list, first bank row, withdrawal form.
        row("users", "id", "10001").addProperty("money", balance);
        AppPrefsUtils.Companion.getAppPrefsUtils().putFloat("sp_user_money", (float) balance);
        MyWalletActivity w = t.start(MyWalletActivity.class);
        click(w, R.id.btnDeposit);
        BankListActivity b = t.startNext(w, BankListActivity.class);
        clickRow(list(b.getWindow().getDecorView()), 0, 0);
        return t.startNext(b, AddDepositActivity.class);
    }

    @Test
    public void theWithdrawalFeeIsATenthOfAPercentRoundedHalfUpAndAtLeastTenCents() {
        AddDepositActivity d = withdrawal(2000);
        // The fee is 0.1% of the amount, rounded half up to cents and never below 0.10. For 5 that
        // gives 0.005, raised to 0.10; for 1234.5 it gives 1.2345, rounded to 1.23; for 1235 it
        // gives 1.235, rounded up to 1.24.
        type(d, R.id.priceEt, "5");
        assertEquals("额外扣除手续费 0.10 元（费率0.1%，最低0.1元）", text(d, R.id.surplus_mn));
        type(d, R.id.priceEt, "1234.5");
        assertEquals("额外扣除手续费 1.23 元（费率0.1%，最低0.1元）", text(d, R.id.surplus_mn));
        type(d, R.id.priceEt, "1235");
        assertEquals("额外扣除手续费 1.24 元（费率0.1%，最低0.1元）", text(d, R.id.surplus_mn));

        // Confirms the popup the pay button opens, then enters the seeded pay password to submit
        // the 1235.
        click(d, R.id.pay);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.yes).performClick();
        PaymentTestSupport.idle(50);
        enterPayPassword(d, "123456");

        // Index 1 because user 10001 already has one seeded withdrawal. The balance falls by
        // amount plus fee: 2000 − 1235 − 1.24 = 763.76.
        JsonObject w = rows("withdrawals", "userid", "10001").get(1);
        assertEquals("1.24", w.get("poundage").getAsString());
        assertEquals(763.76, money("10001"), 0.001);
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        AddDepositActivity d = withdrawal(88.5);
        type(d, R.id.priceEt, "100");
        click(d, R.id.pay);

        assertEquals("提现金额超出可用余额", lastToast());
        // One row afterwards means only the seeded withdrawal exists, so nothing was recorded for
        // the refused 100.
        assertEquals(1, rows("withdrawals", "userid", "10001").size());
    }

    @Test
    public void theWalletAsksToRechargeWhenTheBalanceIsShort() {
        // 100 is above the 88.5 balance, so the recharge question appears instead of the pad; no
        // pay order is created and the stay stays unpaid.
        checkout(100f, null);

        assertEquals("钱包余额不足，是否去充值？", dialogTitle());
        assertEquals(0, rows("payOrders", "userid", "10001").size());
        assertEquals(1, stayStatus());
    }

    @Test
    public void theServerRefusesAWalletPaymentTheBalanceDoesNotCover() {
        checkout(16f, null);
        // Lowers the server balance after the screen has already passed its own check against
        // 88.5, so only the server can refuse. The balance stays 5 and the listener never fires.
        row("users", "id", "10001").addProperty("money", 5);
        enterPayPassword(host, "123456");

        assertEquals("余额不足", lastToast());
        assertEquals(5, money("10001"), 0.001);
        assertEquals(1, stayStatus());
        assertNull(paidOrder);
    }

    @Test
    public void aWrongPayPasswordPaysNothingAndOffersToTryAgain() {
        checkout(16f, null);
        // A wrong password leaves the balance at 88.5 and the stay unpaid, and shows both a toast
        // and a retry dialog.
        enterPayPassword(host, "000000");

        assertEquals("支付密码错误，请重新输入", lastToast());
        assertEquals("支付密码错误", dialogTitle());
        assertEquals(88.5, money("10001"), 0.001);
        assertEquals(1, stayStatus());

        // Answering yes reopens the pad; the right password then pays 16, leaving 88.5 − 16 =
        // 72.5.
        answerDialog(true);
        enterPayPassword(host, "123456");
        assertEquals(2, stayStatus());
        assertEquals(72.5, money("10001"), 0.001);
    }

    @Test
    public void aCouponThatCoversTheFeeLeavesTheBalance() {
        // With coupon 2 and amount 0 the coupon pays the whole 16. The stay is paid, the coupon's
        // status becomes 1, the order's discountfee is 16 and the wallet keeps 88.5.
        checkout(0f, 2L);
        enterPayPassword(host, "123456");

        assertEquals(2, stayStatus());
        assertEquals(88.5, money("10001"), 0.001);
        assertEquals(1, row("coupons", "id", "2").get("status").getAsInt());
        assertEquals(16.0, row("orders", "serialno", "SN100007").get("discountfee").getAsDouble(), 0.001);
        assertEquals("", paidOrder);
    }
}
