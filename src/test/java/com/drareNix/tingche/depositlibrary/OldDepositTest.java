/*
 * Robolectric tests that drive the older withdraw, bank card, monthly pass and vehicle payment
 * screens against the backend server as user 10001. Before each test, that user logs in through
 * the app's login screen. Each test taps views and uses waitUntil to let replies reach the main
 * looper. It then checks both the screen and the backend store: withdrawal rows, wallet money,
 * pass records, bank cards, pay orders and arrears. The shared helpers open the withdraw screen
 * with a bank card extra and type the pay password into the dialog fragment tagged "Pay".
 */
package com.drareNix.tingche.depositlibrary;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.logIn;
import static com.drareNix.tingche.OldTestSupport.row;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.calls;
import static com.renmevik.tingche.AppTestSupport.confirmDialog;
import static com.renmevik.tingche.AppTestSupport.find;
import static com.renmevik.tingche.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.drareNix.tingche.bean.SubscribeBean;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.depositlibrary.fragmemt.CurrentPaymentRecordFragment;
import com.drareNix.tingche.payment.ui.activity.ArrearageOverdusActivity;
import com.drareNix.tingche.payment.ui.activity.VehicleDetailsActivity;
import com.google.gson.JsonObject;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.BackendServer;
import backend.Model;
import backend.Store;

/** The older withdraw, bank card, monthly pass and vehicle payment screens, as a member uses them. */
@RunWith(RobolectricTestRunner.class)
public class OldDepositTest {

    /**
     * Shared by all tests; logIn resets its store first, so each test starts from the seeded data.
     */
    private static final BackendServer server = AppTestSupport.server();

    /** User 10001 logs in on the app's login screen: the member, phone and pay password that these screens use. */
    @Before
    public void setUp() throws Exception {
        logIn();
    }

    /**
     * Reads the wallet balance from the user's record in the store, giving 0 when the field is
     * absent.
     */
    private static double money(String user) {
        return Store.num(Model.user(server.store(), user), "money", 0);
    }

    /** Types the six digits into the pay password dialog once it shows. */
    private static void enterPayPassword(final FragmentActivity activity, String password) throws Exception {
        // The pay dialog is shown asynchronously, and getDialog stays null until the fragment has
        // created it. The wait therefore needs both the tagged fragment and its dialog.
        waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("Pay");
            return f != null && ((DialogFragment) f).getDialog() != null;
        });
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Pay")).getDialog();
        AppTestSupport.tapPayKeys(dialog.getWindow().getDecorView(), password);
    }

    private static DepositActivity startDeposit() throws Exception {
        // The card reaches the screen through the intent, so no card list has to be loaded first.
        BankCard card = new BankCard();
        card.setBankcard("6222021234567890128");
        card.setBankName("中国工商银行");
        card.setRealname("张伟");
        card.setAccountbank("北京王府井支行");
        Intent intent = intent(DepositActivity.class);
        intent.putExtra("bankCard", card);
        final DepositActivity deposit = start(DepositActivity.class, intent);
        final TextView balance = deposit.findViewById(R.id.surplus_mn);
        // The balance label shows the seeded 88.50 only after the balance request has been
        // answered.
        waitUntil(() -> balance.getText().toString().contains("88.50"));
        // exchangeBean is a private field read by reflection. Waiting until it is set means the
        // screen has finished loading it before any amount is typed.
        final Field exchange = DepositActivity.class.getDeclaredField("exchangeBean");
        exchange.setAccessible(true);
        waitUntil(() -> exchange.get(deposit) != null);
        return deposit;
    }

    private static int withdrawals() {
        // The seed already holds one withdrawal for this user, which is why the counts below are 1
        // and 2.
        return server.store().where("withdrawals", "userid", "10001").size();
    }

    @Test
    public void depositWithdrawsToTheChosenCard() throws Exception {
        DepositActivity deposit = startDeposit();
        ((EditText) deposit.findViewById(R.id.price)).setText("50");
        deposit.findViewById(R.id.pay).performClick();
        enterPayPassword(deposit, "123456");

        waitUntil(deposit::isFinishing);
        // Exactly one row is added: 1 becomes 2.
        assertEquals(2, withdrawals());
        // 88.50 minus the 50 withdrawn minus the 0.10 fee leaves 38.40.
        assertEquals(38.4, money("10001"), 0.001);
    }

    @Test
    public void depositFeeShownIsTheRateButAtLeastTheMinimum() throws Exception {
        DepositActivity deposit = startDeposit();
        EditText price = deposit.findViewById(R.id.price);
        TextView fee = deposit.findViewById(R.id.surplus_mn);
        price.setText("50");
        // 0.10% of 50 is 0.05, below the minimum, so 0.10 is shown. The label updates as soon as
        // the text changes, with no waiting.
        assertEquals("额外扣除¥0.10手续费(费率0.10%)", fee.getText().toString());
        price.setText("300");
        // 0.10% of 300 is 0.30, above the minimum, so the rate applies as is.
        assertEquals("额外扣除¥0.30手续费(费率0.10%)", fee.getText().toString());
    }

    @Test
    public void depositWhoseFeeTheBalanceCannotCoverTakesTheFeeFromTheSum() throws Exception {
        DepositActivity deposit = startDeposit();
        ((EditText) deposit.findViewById(R.id.price)).setText("88.5");
        deposit.findViewById(R.id.pay).performClick();
        // Asking for the whole 88.50 leaves nothing for the 0.10 fee, so the screen offers 88.50
        // minus 0.10, which is 88.40.
        waitUntil(() -> AlertDialog.class.isInstance(ShadowDialog.getLatestDialog()));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("剩余零钱不足以支付提现手续费¥0.10,当前最大可提现金额为¥88.40",
                shadowOf(offer).getMessage().toString());

        // Accepting the offer continues to the pay password. Afterwards the wallet is empty and
        // the new row, at index 1 after the seeded one, holds 88.40.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        enterPayPassword(deposit, "123456");
        waitUntil(deposit::isFinishing);
        assertEquals(0, money("10001"), 0.001);
        JsonObject w = server.store().where("withdrawals", "userid", "10001").get(1);
        assertEquals("88.40", Model.str(w, "amount"));
    }

    @Test
    public void depositAmountTypedFromItsPointTurnsPayOn() throws Exception {
        DepositActivity deposit = startDeposit();
        EditText price = deposit.findViewById(R.id.price);
        price.setText(".");
        // A lone decimal point is not an amount, so pay stays off. Adding a digit after it turns
        // pay on.
        assertFalse(deposit.findViewById(R.id.pay).isEnabled());
        price.setText(".5");
        assertTrue(deposit.findViewById(R.id.pay).isEnabled());
    }

    @Test
    public void depositWithAWrongPayPasswordIsNotSent() throws Exception {
        DepositActivity deposit = startDeposit();
        ((EditText) deposit.findViewById(R.id.price)).setText("50");
        deposit.findViewById(R.id.pay).performClick();
        enterPayPassword(deposit, "654321");

        // Waiting for the password check and then idling the looper lets the refusal be handled
        // before the asserts. The withdrawal count and the balance must both be unchanged.
        waitUntil(() -> calls("/mobile/user/checkPayPassword") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(deposit.isFinishing());
        assertEquals(1, withdrawals());
        assertEquals(88.5, money("10001"), 0.001);
    }

    @Test
    public void monthlyPassIsPaidFromTheWallet() throws Exception {
        // The balance is raised before the screen opens so the pass can be afforded: 1000 minus
        // 320 leaves 680.
        Model.user(server.store(), "10001").addProperty("money", 1000);
        int before = server.store().where("vipRecords", "userid", "10001").size();
        final MonthlyPaymentActivity monthly = start(MonthlyPaymentActivity.class);
        final TextView amount = monthly.findViewById(R.id.payment_amount);
        // The price appears only once the pass price has loaded from the server.
        waitUntil(() -> amount.getText().toString().contains("320"));

        // Tapping the plate field opens the in-screen keyboard, which typeOnKeyboard presses key
        // by key.
        monthly.findViewById(R.id.input_platNumber).performClick();
        AppTestSupport.typeOnKeyboard(monthly.findViewById(R.id.view_keyboard), "京A12345");
        assertEquals("京A12345", ((TextView) monthly.findViewById(R.id.input_platNumber)).getText().toString());
        monthly.findViewById(R.id.bagLayout).performClick();
        // Idling runs whatever the click posted before pay is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        monthly.findViewById(R.id.pay).performClick();
        enterPayPassword(monthly, "123456");

        // Counting from before leaves room for records that are already seeded.
        waitUntil(() -> server.store().where("vipRecords", "userid", "10001").size() == before + 1);
        assertEquals(680, money("10001"), 0.001);
    }

    @Test
    public void addBankCardLooksUpTheBankAndBindsTheCard() throws Exception {
        AddBankCardActivity add = start(AddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.add_bank_card_name)).setText("张伟");
        EditText number = add.findViewById(R.id.add_bank_card_number);
        final EditText bank = add.findViewById(R.id.add_bank_card_choise_bank);
        // The first eight digits alone trigger the bank lookup that fills the bank field. The full
        // number is typed only after that.
        number.setText("62170000");
        waitUntil(() -> "中国建设银行".equals(bank.getText().toString()));
        number.setText("6217000012345678907");

        add.findViewById(R.id.add_bank_card_open_bank).performClick();
        // The open-bank picker's first button is its confirm.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        // The open bank is whatever the picker's first entry is, independent of the looked-up
        // bank.
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.add_bank_card_open_bank)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.commit).performClick();
        waitUntil(add::isFinishing);
        JsonObject card = server.store().find("bankcards", "cardno", "6217000012345678907");
        assertNotNull(card);
        // The saved card's bank name comes from the number lookup, not from the open-bank picker.
        assertEquals("中国建设银行", Model.str(card, "bankname"));
    }

    @Test
    public void monthlyRecordsListTheCurrentPass() throws Exception {
        MonthlyPaymentRecordActivity records = start(MonthlyPaymentRecordActivity.class);
        // The current-pass tab is found among the screen's fragments, and refreshData is called on
        // it so it loads before the list is read.
        CurrentPaymentRecordFragment current = null;
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurrentPaymentRecordFragment) current = (CurrentPaymentRecordFragment) f;
        }
        assertNotNull(current);
        current.refreshData();
        final RecyclerView list = current.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A current pass cannot be deleted: its row offers no delete (the current tab hands on no delete listener).
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.delete).getVisibility());
    }

    /**
     * A car with no arrears list; its accid is what the details screen shows as the order number.
     */
    private static VehicleBean parkedCar() {
        VehicleBean car = new VehicleBean();
        car.setPlatenumber("京A12345");
        car.setAccid("SN100001");
        car.setPayment("10");
        return car;
    }

    @Test
    public void vehicleDetailsShowTheirOwnRows() throws Exception {
        Intent intent = intent(VehicleDetailsActivity.class);
        intent.putExtra("vehicleBean", parkedCar());
        final VehicleDetailsActivity details = start(VehicleDetailsActivity.class, intent);
        // The rows are inflated after the screen starts, so the test waits for them.
        waitUntil(() -> details.findViewById(R.id.order_number) != null);
        // The rows are shared with the newer payment screen, whose rows stay hidden here.
        assertTrue(details.findViewById(R.id.order_number).isShown());
        // The order number row shows the accid.
        assertEquals("SN100001", ((TextView) details.findViewById(R.id.order_number)).getText().toString());
        assertFalse(details.findViewById(R.id.tvShouldPrice).isShown());
    }

    @Test
    public void vehicleWithArrearsPaysThemFromTheWallet() throws Exception {
        VehicleBean car = parkedCar();
        SubscribeBean owed = new SubscribeBean();
        owed.setNonPayment("12.00");
        ArrayList<SubscribeBean> list = new ArrayList<>();
        list.add(owed);
        car.setSubscribeBeans(list);
        Intent intent = intent(VehicleDetailsActivity.class);
        intent.putExtra("vehicleBean", car);
        final VehicleDetailsActivity details = start(VehicleDetailsActivity.class, intent);
        // The arrears make the screen ask for confirmation first. Accepting it starts the arrears
        // screen, whose intent next picks up and the test then starts by hand.
        confirmDialog();

        Intent next = next(details, ArrearageOverdusActivity.class);
        final ArrearageOverdusActivity arrears = start(ArrearageOverdusActivity.class, next);
        assertEquals("12.00", ((TextView) arrears.findViewById(R.id.receiptsPrice)).getText().toString());
        arrears.findViewById(R.id.pay).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the chooser's third item, which this test expects to pay the 12.00 from the
        // wallet.
        shadowOf(chooser).clickOnItem(2);

        waitUntil(arrears::isFinishing);
        assertTrue(Model.arrears(server.store(), "京A12345").isEmpty());

        // The screen then reloads the stay, which owes nothing more: pay goes on to the payment choices.
        final Field refreshed = VehicleDetailsActivity.class.getDeclaredField("lastRefreshTime");
        refreshed.setAccessible(true);
        // lastRefreshTime is set only after the reload, so pay is pressed against the updated
        // stay.
        waitUntil(() -> refreshed.get(details) != null);
        // Keeping the current dialog lets the wait recognise the new one. A list AlertDialog means
        // payment choices rather than another arrears prompt.
        final Dialog before = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
    }

    @Test
    public void vehiclePaidThroughAlipayStaysUnpaid() throws Exception {
        // Orders are counted first so the order this payment creates can be found at that index.
        final int orders = server.store().table("payOrders").size();
        Intent intent = intent(VehicleDetailsActivity.class);
        intent.putExtra("vehicleBean", parkedCar());
        VehicleDetailsActivity details = start(VehicleDetailsActivity.class, intent);
        details.findViewById(R.id.pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        // Picks the first payment choice, the Alipay SDK route here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        // Waits until the server holds the new order and the order info has been passed to
        // PayTask, then idles so any result handling runs.
        waitUntil(() -> server.store().table("payOrders").size() == orders + 1 && PayTask.lastOrderInfo() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(details.isFinishing());
        JsonObject order = server.store().table("payOrders").get(orders);
        // The new order keeps status 0, and one arrears entry remains for the plate. The -1
        // default makes a missing status fail the check.
        assertEquals(0, (int) Store.num(order, "status", -1));
        assertEquals(1, Model.arrears(server.store(), "京A12345").size());
    }
}
