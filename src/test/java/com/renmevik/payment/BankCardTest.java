/*
 * Robolectric tests walk from the wallet into the bank card list, then bind a card, refuse a bad
 * number, unbind a card and withdraw 50 to the seeded card. Each test checks rows in the server
 * store against what the screens show. cards() is the shared entry: it starts the wallet, taps its
 * deposit button and returns the card list that opens. withdrawal() continues from there into the
 * withdrawal screen. confirm() taps yes on the latest popup window, which the withdrawal tests
 * dismiss before the pay password dialog.
 */
package com.renmevik.payment;

import static com.renmevik.payment.PaymentTestSupport.answerDialog;
import static com.renmevik.payment.PaymentTestSupport.click;
import static com.renmevik.payment.PaymentTestSupport.clickRow;
import static com.renmevik.payment.PaymentTestSupport.enterPayPassword;
import static com.renmevik.payment.PaymentTestSupport.idle;
import static com.renmevik.payment.PaymentTestSupport.lastToast;
import static com.renmevik.payment.PaymentTestSupport.list;
import static com.renmevik.payment.PaymentTestSupport.money;
import static com.renmevik.payment.PaymentTestSupport.prefMoney;
import static com.renmevik.payment.PaymentTestSupport.rowText;
import static com.renmevik.payment.PaymentTestSupport.rows;
import static com.renmevik.payment.PaymentTestSupport.text;
import static com.renmevik.payment.PaymentTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.pay.ui.fragment.PayFragment;
import com.renmevik.payment.ui.activity.AddBankActivity;
import com.renmevik.payment.ui.activity.AddDepositActivity;
import com.renmevik.payment.ui.activity.BankListActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bank cards (list, bind, unbind) and a withdrawal to a card with its fee and confirmation. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private final PaymentTestSupport t = new PaymentTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private BankListActivity cards() {
        MyWalletActivity w = t.start(MyWalletActivity.class);
        click(w, R.id.btnDeposit);
        return t.startNext(w, BankListActivity.class);
    }

    @Test
    public void bindsAndUnbindsACard() {
        BankListActivity b = cards();
        // list is given the whole window view and returns its RecyclerView, which the later steps
        // reuse after the add screen closes.
        RecyclerView l = list(b.getWindow().getDecorView());
        assertEquals("中国工商银行", rowText(l, 0, R.id.tvBankName));
        // The seeded card shows only its last four digits, 0128.
        assertEquals("6222  ****  ****  0128", rowText(l, 0, R.id.bankCode));

        ((HeaderBar) b.findViewById(R.id.headBar)).getRightLinearLayout().performClick();
        AddBankActivity a = t.startNext(b, AddBankActivity.class);
        type(a, R.id.etPersonName, "张伟");
        type(a, R.id.etBankCode, "6217000012345678907");
        // The number is grouped as it is typed: 19 digits become groups of 4, 4, 4, 4 and 3.
        assertEquals("6217 0000 1234 5678 907", text(a, R.id.etBankCode));
        type(a, R.id.etBankName, "中国建设银行");
        type(a, R.id.etOpenBank, "北京长安街支行");
        click(a, R.id.commit);
        idle(300);

        // The add screen finishing, and the same list growing to 2 rows, show that the new card
        // reached both the store and the list screen without reopening it.
        assertTrue(a.isFinishing());
        assertEquals(2, rows("bankcards", "userid", "10001").size());
        assertEquals(2, l.getAdapter().getItemCount());
        assertEquals("中国建设银行", rowText(l, 1, R.id.tvBankName));

        // Row 1's unbind button is clicked and its dialog is answered yes, which leaves only the
        // seeded card.
        clickRow(l, 1, R.id.tvUnBinding);
        answerDialog(true);
        assertEquals(1, rows("bankcards", "userid", "10001").size());
        assertEquals(1, l.getAdapter().getItemCount());
    }

    @Test
    public void refusesACardNumberThatFailsTheCheckDigit() {
        BankListActivity b = cards();
        ((HeaderBar) b.findViewById(R.id.headBar)).getRightLinearLayout().performClick();
        AddBankActivity a = t.startNext(b, AddBankActivity.class);
        type(a, R.id.etPersonName, "张伟");
        // These are the accepted number's digits with the last 7 changed to 0, so only the check
        // digit fails.
        type(a, R.id.etBankCode, "6217000012345678900");
        type(a, R.id.etBankName, "中国建设银行");
        type(a, R.id.etOpenBank, "北京长安街支行");
        click(a, R.id.commit);

        assertEquals("请输入正确的银行卡号", lastToast());
        // The refused card adds no row, so the user still has just the seeded card.
        assertEquals(1, rows("bankcards", "userid", "10001").size());
    }

    /** Opens the withdrawal for the seed's card, as the card list does. */
    AddDepositActivity withdrawal() {
        BankListActivity b = cards();
        // Row 0 is the seeded card.
        clickRow(list(b.getWindow().getDecorView()), 0, 0);
        return t.startNext(b, AddDepositActivity.class);
    }

    static void confirm() {
        // Robolectric's shadow application tracks the latest PopupWindow, which here is the
        // confirmation shown after tapping pay.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.yes).performClick();
        idle(50);
    }

    @Test
    public void thePayPasswordDialogShowsTheWithdrawalFee() {
        AddDepositActivity d = withdrawal();
        type(d, R.id.priceEt, "50");
        click(d, R.id.pay);
        confirm();
        View pad = PaymentTestSupport.fragment(d, PayFragment.class).getView();
        // A 50 withdrawal at 0.1% is 0.05, which is below the 0.1 minimum, so the fee shown is
        // 0.1.
        assertEquals("0.1元", text(pad, com.renmevik.pay.R.id.tvServiceCharge));
    }

    @Test
    public void withdrawsToTheCardAfterThePayPassword() {
        AddDepositActivity d = withdrawal();
        assertEquals("中国工商银行（尾号0128）", text(d, R.id.titleName));
        type(d, R.id.priceEt, "50");
        assertEquals("额外扣除手续费 0.10 元（费率0.1%，最低0.1元）", text(d, R.id.surplus_mn));
        click(d, R.id.pay);
        confirm();
        enterPayPassword(d, "123456");

        // 88.5 minus the 50 withdrawn and the 0.10 fee leaves 38.4.
        assertEquals(38.4, money("10001"), 0.001);
        // Row 1 of the user's withdrawals is the one just made, with status 1.
        JsonObject w = rows("withdrawals", "userid", "10001").get(1);
        assertEquals("50.00", w.get("amount").getAsString());
        assertEquals("0.10", w.get("poundage").getAsString());
        assertEquals(1, w.get("status").getAsInt());
        // The balance kept in preferences must match the store.
        assertEquals(38.4f, prefMoney(), 0.001f);
        idle(400);
        // After idle(400) the screen has started the wallet again.
        assertEquals(MyWalletActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}
