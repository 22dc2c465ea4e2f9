/*
 * Robolectric tests that drive the older account screens the way a user would, by typing into
 * fields and clicking buttons, and then read the backend's store to see what was saved. The
 * helpers type, user and sms share one pattern: type fills a field, user reads a field of the
 * users row found by phone, and sms reads the code the backend stored for a phone. Texted-code
 * flows follow one order: click the code button, wait for the smscodes row to appear, read the
 * code from it and type it in. A screen finishing is taken as the sign that its request succeeded,
 * and only then is the store checked.
 */
package com.drareNix.tingche.ui;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.click;
import static com.renmevik.tingche.AppTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.view.refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.SettingPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** The older screens' account, feedback, records and invoice work, each from its screen to the backend's store. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {

    /**
     * One backend shared by the whole class; its store is seeded with user 10001 at phone
     * 13800000001, which most tests act as.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * The cast assumes the id belongs to an EditText; any other view type throws
     * ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Finds the users row whose phoneNumber matches and returns the named field as text, such as
     * "password" or "qqzh".
     */
    private static String user(String phone, String field) {
        return Store.text(server.store().find("users", "phoneNumber", phone).get(field));
    }

    /** The code the backend texted to phone (what the SMS would carry). */
    private static String sms(String phone) {
        return Store.text(server.store().find("smscodes", "phonenum", phone).get("code"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        // Type the feedback into content, then submit with the comfit button.
        CommentActivity screen = start(CommentActivity.class);
        type(screen, R.id.content, "希望增加夜间停车优惠");
        click(screen, R.id.comfit);
        waitUntil(screen::isFinishing);
        // The first ideas row must be tied to the signed-in user 10001 and hold the typed text
        // unchanged.
        JsonObject idea = server.store().table("ideas").get(0);
        assertEquals("10001", Store.text(idea.get("hyid")));
        assertEquals("希望增加夜间停车优惠", Store.text(idea.get("content")));
    }

    /** The first row of the screen's pull-to-refresh list once it holds count rows. */
    private static View firstRow(Activity screen, int count) throws Exception {
        // getCount includes header and footer rows, so they are subtracted: with one header and
        // one footer, 2 data rows give a count of 4.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.refreshListView)).getRefreshableView();
        waitUntil("rows", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count);
        // Position getHeaderViewsCount is the first data row once headers are counted; a null
        // convertView makes the adapter build a fresh row view.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void parkingRecordsAreListed() throws Exception {
        // Two parking records are expected, and the first shows the plate 京N8B6C2.
        View row = firstRow(start(ParkingRecordActivity.class), 2);
        assertEquals("京N8B6C2", ((TextView) row.findViewById(R.id.licensePlate)).getText().toString());
    }

    @Test
    public void carRentalOrdersAreListed() throws Exception {
        // One rental order is expected, showing the car number 京A12345.
        View row = firstRow(start(SZCCOrderActivity.class), 1);
        assertEquals("京A12345", ((TextView) row.findViewById(R.id.carNo)).getText().toString());
    }

    /** A mistyped number is refused; the code and the reset then go to the corrected one. */
    @Test
    public void forgottenPasswordIsResetWithTextedCode() throws Exception {
        ForgetPswd2Activity screen = start(ForgetPswd2Activity.class);
        type(screen, R.id.phone, "13800000009");
        // The first code request goes to a number with no account; waiting until sendNote has been
        // called exactly once makes sure it has been answered before the phone is retyped.
        click(screen, R.id.code);
        waitUntil("refused", () -> AppTestSupport.calls("/mobile/user/sendNote") == 1);
        type(screen, R.id.phone, "13800000001");
        click(screen, R.id.code);
        // The corrected number's code exists only once the backend has stored it, so its smscodes
        // row is polled before reading it.
        waitUntil("code sent", () -> server.store().find("smscodes", "phonenum", "13800000001") != null);
        type(screen, R.id.codeNum, sms("13800000001"));
        type(screen, R.id.newPswd, "newpass1");
        type(screen, R.id.newAgin, "newpass1");
        // The new password and its repeat match, so the reset is sent and the screen closes on
        // success.
        click(screen, R.id.tv_modifyPassword);
        waitUntil(screen::isFinishing);
        assertEquals("newpass1", user("13800000001", "password"));
    }

    @Test
    public void passwordIsChangedWithTheOldOne() throws Exception {
        ForgetPswdActivity screen = start(ForgetPswdActivity.class);
        // The seeded user's current password is typed as the old one, and the new one twice.
        type(screen, R.id.oldpswd, "123456");
        type(screen, R.id.newPswd, "abc12345");
        type(screen, R.id.newAgin, "abc12345");
        click(screen, R.id.confirm);
        waitUntil(screen::isFinishing);
        assertEquals("abc12345", user("13800000001", "password"));
    }

    @Test
    public void qqAccountIsBoundToATextedPhone() throws Exception {
        // The "userId" extra carries the third-party account id that will be bound to the phone.
        BindPhoneActivity screen = start(BindPhoneActivity.class, intent(BindPhoneActivity.class).putExtra("userId", "qq-778"));
        type(screen, R.id.username, "13900000007");
        click(screen, R.id.code);
        waitUntil("code sent", () -> server.store().find("smscodes", "phonenum", "13900000007") != null);
        type(screen, R.id.userpwd, sms("13900000007"));
        click(screen, R.id.loginbtn);
        waitUntil(screen::isFinishing);
        // The new user row stores that id in qqzh.
        assertEquals("qq-778", user("13900000007", "qqzh"));
        // The screen also signs in, saving the new row's id under "user_id" in preferences.
        assertEquals(user("13900000007", "id"), SharedPrefUtils.getString(screen, "user_id"));
    }

    @Test
    public void currentPhoneIsVerifiedBeforeChangingIt() throws Exception {
        // The screen takes the current phone from the "user_phone" preference, so it is seeded
        // before start.
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "user_phone", "13800000001");
        UnBindPhoneActivity screen = start(UnBindPhoneActivity.class);
        click(screen, R.id.code);
        waitUntil("code sent", () -> server.store().find("smscodes", "phonenum", "13800000001") != null);
        type(screen, R.id.verificationcode, sms("13800000001"));
        click(screen, R.id.verification);
        waitUntil(screen::isFinishing);
        // After verification the next screen started must be the newer ChangePhoneActivity.
        next(screen, com.renmevik.user.ui.activity.ChangePhoneActivity.class);
    }

    @Test
    public void registrationCreatesTheAccount() throws Exception {
        // The code row is inserted directly instead of being texted, with an expiry one minute
        // ahead (now + 60000 ms), so it is still valid at submission.
        JsonObject code = new JsonObject();
        code.addProperty("phonenum", "13900000008");
        code.addProperty("msgtype", "L");
        code.addProperty("code", "246810");
        code.addProperty("expires", Store.fmt(System.currentTimeMillis() + 60000));
        server.store().insert("smscodes", code);
        // The phone is passed in as the "phone" extra and must match the seeded code row.
        RegisterActivity2 screen = start(RegisterActivity2.class, intent(RegisterActivity2.class).putExtra("phone", "13900000008"));
        type(screen, R.id.code, "246810");
        type(screen, R.id.password, "pass1234");
        type(screen, R.id.paypswd, "135790");
        click(screen, R.id.register);
        waitUntil(screen::isFinishing);
        assertEquals("pass1234", user("13900000008", "password"));
        // Both the login password and the pay password are saved on the new row.
        assertEquals("135790", user("13900000008", "paypassword"));
    }

    /** The invoice form for records SN100008 and SN100009 (30.00), with no application stored yet. */
    private static InvoiceDetailsActivity invoiceForm() {
        // Clearing the table makes get(0) in submitted return this test's application, not an
        // earlier one.
        server.store().table("oldInvoices").clear();
        return start(InvoiceDetailsActivity.class,
                intent(InvoiceDetailsActivity.class).putExtra("ids", "SN100008,SN100009").putExtra("invoicePrice", "30.00"));
    }

    /** Submits the form and hands back the application that the backend stored. */
    private static JsonObject submitted(InvoiceDetailsActivity screen) throws Exception {
        // Submitting closes the form once the backend accepts it, and only then is the stored row
        // read.
        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        return server.store().table("oldInvoices").get(0);
    }

    @Test
    public void invoiceApplicationIsStored() throws Exception {
        InvoiceDetailsActivity screen = invoiceForm();
        type(screen, R.id.invoicesRaised, "北京某某科技有限公司");
        type(screen, R.id.paragraph, "91110000600037341L");
        type(screen, R.id.phone, "13800000001");
        type(screen, R.id.address, "北京市东城区");
        type(screen, R.id.bank, "工商银行");
        type(screen, R.id.account, "6222020200000000");
        type(screen, R.id.email, "a@example.com");
        JsonObject invoice = submitted(screen);
        // The record ids are stored together as the comma-separated accid, and the amount as
        // payment.
        assertEquals("SN100008,SN100009", Store.text(invoice.get("accid")));
        assertEquals("30.00", Store.text(invoice.get("payment")));
    }

    /** A title typed before switching to 个人 stays hidden; the personal invoice is titled with the name. */
    @Test
    public void personalInvoiceIsTitledWithTheName() throws Exception {
        InvoiceDetailsActivity screen = invoiceForm();
        type(screen, R.id.invoicesRaised, "北京某某科技有限公司");
        // Switching to 个人 (personal) moves the form to the name field; the company title typed
        // before it must not be sent.
        click(screen, R.id.personal);
        type(screen, R.id.person_name, "张伟");
        type(screen, R.id.phone, "13800000001");
        type(screen, R.id.address, "北京市东城区");
        type(screen, R.id.email, "a@example.com");
        JsonObject invoice = submitted(screen);
        // invoiceType "1" marks a personal invoice, whose title is the typed name.
        assertEquals("1", Store.text(invoice.get("invoiceType")));
        assertEquals("张伟", Store.text(invoice.get("title")));
    }

    /** 修改支付密码 with a pay password set: a wrong old one is refused and cleared, the right one opens the setting, where a new one is set. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void oldPayPasswordIsCheckedFromTheKeypad() throws Exception {
        // With "user_pay_pass" true, the update button opens the check of the old pay password.
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), "user_pay_pass", true);
        AccountManagerActivity account = start(AccountManagerActivity.class);
        click(account, R.id.updatePayPass);
        VerificationOldPswd screen = start(VerificationOldPswd.class, next(account, VerificationOldPswd.class));

        // tapPayKeys enters the digits on the screen's own keypad view rather than through an
        // EditText.
        AppTestSupport.tapPayKeys(screen.findViewById(R.id.inputMethodView), "654321");
        click(screen, R.id.confirm);
        // The refusal is a dialog; the poll waits until it shows and has its summary view.
        waitUntil("refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.summary) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        // The message reads 您输入的原支付密码有误 (the original pay password is wrong); yes dismisses it so
        // the keypad can be used again.
        assertEquals("您输入的原支付密码有误", ((TextView) refused.findViewById(R.id.summary)).getText().toString());
        refused.findViewById(R.id.yes).performClick();

        // The seeded pay password 123456 passes the check, and the screen finishes.
        AppTestSupport.tapPayKeys(screen.findViewById(R.id.inputMethodView), "123456");
        click(screen, R.id.confirm);
        waitUntil("checked", screen::isFinishing);
        AppTestSupport.loginAs10001(); // the newer setting screen sends the newer generation's token
        SettingPaymentActivity setting = start(SettingPaymentActivity.class, next(screen, SettingPaymentActivity.class));
        // The new pay password is entered twice, once to set it and once to confirm it, before the
        // confirm button is pressed.
        AppTestSupport.tapPayKeys(setting.getWindow().getDecorView(), "654321");
        AppTestSupport.tapPayKeys(setting.getWindow().getDecorView(), "654321");
        click(setting, R.id.confirm);
        waitUntil("changed", setting::isFinishing);
        // The stored pay password is now the new one.
        assertEquals("654321", user("13800000001", "paypassword"));
    }
}
