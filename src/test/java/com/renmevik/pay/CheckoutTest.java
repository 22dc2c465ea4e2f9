/*
 * Robolectric tests open the checkout dialog over a wallet screen started in setUp and pay the
 * seeded stay SN100007. They then check the server store rows, the user's money and the result
 * listener. checkout builds the dialog with one fee line and copies the order passed to the result
 * listener into paidOrder. The tests differ by pay choice: the wallet path finishes after the pay
 * password, while the Alipay and WeChat paths check the pay order that was created and that the
 * stay remains unpaid.
 */
package com.renmevik.pay;

import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.enterPayPassword;
import static com.renmevik.payment.PaymentTestSupport.lastToast;
import static com.renmevik.payment.PaymentTestSupport.money;
import static com.renmevik.payment.PaymentTestSupport.row;
import static com.renmevik.payment.PaymentTestSupport.rows;
import static com.renmevik.payment.PaymentTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renmevik.pay.bean.FeeListBean;
import com.renmevik.pay.ui.activity.PaySuccessActivity;
import com.renmevik.pay.ui.fragment.ChoicePayFragment;
import com.renmevik.payment.PaymentTestSupport;
import com.renmevik.payment.ui.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The checkout dialog pays a stay the way the arrears screen sets it up (the seed's unpaid stay SN100007 of
 * 京A12345, 16 yuan): from the wallet after the pay password, or through Alipay/WeChat, which stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private final PaymentTestSupport t = new PaymentTestSupport();
    /**
     * The wallet activity whose fragment manager shows the dialog.
     */
    private MyWalletActivity host;
    /**
     * Stays null until the pay result listener is called; the wallet path sets it to an empty
     * string.
     */
    private String paidOrder;

    @Before
    public void setUp() {
        t.setUp();
        host = t.start(MyWalletActivity.class);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** The checkout as ArrearsListActivity opens it for the stay, with an optional coupon. */
    private ChoicePayFragment checkout(float amount, Long coupon) {
        ArrayList<FeeListBean> fees = new ArrayList<>();
        // One fee line for park P1003, plate 京A12345, fee 16.00 and serial SN100007.
        fees.add(new FeeListBean("P1003", "京A12345", "16.00", "SN100007", "前门大街东侧停车场", null, "161", 3, ""));
        ChoicePayFragment f = ChoicePayFragment.Companion.newInstance();
        // The same amount is given as both amount and total fee, with fee type 2; the tests pass
        // 16f.
        f.setAmount(amount).setFeelType(2).setFeelList(fees).setTotalFee(amount);
        // A null coupon leaves the checkout without setting one.
        if (coupon != null) f.setCouponList(coupon);
        // Only the order string is kept; the paid flag is ignored.
        f.setOnPayResultListener((paid, order) -> paidOrder = order);
        f.show(host.getSupportFragmentManager());
        PaymentTestSupport.idle(100);
        return f;
    }

    private static JsonObject stay() {
        return row("orders", "serialno", "SN100007");
    }

    @Test
    public void paysFromTheWalletAfterThePayPassword() {
        ChoicePayFragment f = checkout(16f, null);
        assertEquals("需支付 16 元", text(f.getView(), R.id.paymentAmount));
        click(f.getView(), R.id.rechargePayLayout);
        click(f.getView(), R.id.btnPay);
        enterPayPassword(host, "123456");

        // The balance goes from 88.5 to 72.5, which is the 16 yuan fee. Status 2 and a single
        // payment row mark the stay as paid.
        assertEquals(72.5, money("10001"), 0.001);
        assertEquals(2, stay().get("status").getAsInt());
        assertEquals(1, rows("payments", "serialno", "SN100007").size());
        // An empty order, unlike null, proves that the listener was called.
        assertEquals("", paidOrder);
        assertEquals("支付成功", lastToast());
    }

    @Test
    public void alipayAnswersUnpaidAndNothingIsPaid() {
        ChoicePayFragment f = checkout(16f, null);
        // No pay layout is clicked, so the default choice is used, and here it sends an Alipay
        // order.
        click(f.getView(), R.id.btnPay);

        // The order info handed to PayTask carries the fee with two decimals.
        assertTrue(PayTask.lastOrderInfo().contains("total_amount=16.00"));
        assertNull(paidOrder);
        assertEquals(1, stay().get("status").getAsInt());
        // A parking pay order is still created with status 0, while the stay keeps status 1 and
        // the balance stays at 88.5.
        assertEquals(0, rows("payOrders", "kind", "parking").get(0).get("status").getAsInt());
        assertEquals(88.5, money("10001"), 0.001);
    }

    @Test
    public void alipayReportsSuccessOnlyWhenTheTestSaysItPaid() {
        ChoicePayFragment f = checkout(16f, null);
        // answerNext sets PayTask's answer for the next pay. The answer with resultStatus 9000 is
        // the one this test treats as paid.
        PayTask.answerNext("resultStatus={9000};result={};memo={}");
        click(f.getView(), R.id.btnPay);

        // The listener receives the orderno of the parking pay order that was created.
        assertEquals(rows("payOrders", "kind", "parking").get(0).get("orderno").getAsString(), paidOrder);
    }

    @Test
    public void wechatIsAbsentSoTheOrderStaysUnpaid() {
        ChoicePayFragment f = checkout(16f, null);
        click(f.getView(), R.id.weChatPayLayout);
        click(f.getView(), R.id.btnPay);

        // After the WeChat layout is chosen, the pay order records paytype 2, and no result
        // reaches the listener.
        assertEquals(2, rows("payOrders", "kind", "parking").get(0).get("paytype").getAsInt());
        assertNull(paidOrder);
        assertEquals(1, stay().get("status").getAsInt());
    }

    @Test
    public void paySuccessShowsThePriceAndTheOrder() {
        // actionStart only sends the start intent; startNext builds the activity from it.
        PaySuccessActivity.Companion.actionStart(host, "16", "PO1");
        PaySuccessActivity s = t.startNext(host, PaySuccessActivity.class);
        assertEquals("16元", text(s, R.id.tvPayPrice));
        assertEquals("订单号：PO1", text(s, R.id.tvOrderNo));
    }
}
