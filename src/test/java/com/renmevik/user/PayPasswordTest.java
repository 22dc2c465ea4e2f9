/*
 * Drives the pay-password screens while logged in as user 10001 and checks the paypassword field
 * the backend stores. To set it, the phone is verified by SMS on VerificationPayPhoneNumActivity,
 * then the new password is entered twice on SettingPaymentActivity. To change it,
 * UpdatePayPasswordActivity is opened from MyInfoActivity and the current pay password is entered
 * before the same two-entry screen. Both flows expect the pad screen and the screen that opened it
 * to be finishing.
 */
package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.idle;
import static com.renmevik.user.UserTestSupport.loginAs10001;
import static com.renmevik.user.UserTestSupport.smsCode;
import static com.renmevik.user.UserTestSupport.type;
import static com.renmevik.user.UserTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renmevik.user.ui.activity.MyInfoActivity;
import com.renmevik.user.ui.activity.SettingPaymentActivity;
import com.renmevik.user.ui.activity.UpdatePayPasswordActivity;
import com.renmevik.user.ui.activity.VerificationPayPhoneNumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Set the pay password by SMS, change it (from my info) after checking the old one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private final UserTestSupport t = new UserTestSupport();

    @Before
    public void setUp() {
        t.setUp();
        // The login prefs are written after t.setUp, which starts from no user, so both tests run
        // as 10001.
        loginAs10001();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** Taps the keys of the pay password pad ('x' deletes). */
    private static void enter(Activity a, String keys) {
        UserTestSupport.tapPayKeys(a.getWindow().getDecorView(), keys);
    }

    @Test
    public void setsThePayPasswordWithAnSmsCode() {
        VerificationPayPhoneNumActivity v = t.start(VerificationPayPhoneNumActivity.class);
        click(v, R.id.code);
        type(v, R.id.verifyCode, smsCode("13800000001", "U"));
        click(v, R.id.commit);
        // Gives work started by the commit time to run before the next screen is taken from the
        // verification screen.
        idle(300);

        SettingPaymentActivity s = t.startNext(v, SettingPaymentActivity.class);
        // The x deletes the 4 before it, so the keys 2, 4, x, 4, 6, 8, 1, 0 leave 246810 as the
        // first entry. The next call repeats it as the confirmation.
        enter(s, "24x46810");
        enter(s, "246810");
        click(s, R.id.confirm);

        assertTrue(s.isFinishing());
        // The verification screen has to close as well, not only the pad it opened.
        assertTrue(v.isFinishing());
        assertEquals("246810", user("10001").get("paypassword").getAsString());
    }

    @Test
    public void changesThePayPasswordAfterCheckingTheOldOne() {
        MyInfoActivity info = t.start(MyInfoActivity.class);
        click(info, R.id.modifierPayPassword);
        UpdatePayPasswordActivity u = t.startNext(info, UpdatePayPasswordActivity.class);
        // 123456 is the pay password the check has to accept for user 10001 before the new one can
        // be set.
        enter(u, "123456");
        click(u, R.id.confirm);
        // A shorter wait than in the setting flow, again before the next screen is looked up.
        idle(100);

        SettingPaymentActivity s = t.startNext(u, SettingPaymentActivity.class);
        enter(s, "654321");
        enter(s, "654321");
        click(s, R.id.confirm);

        assertTrue(s.isFinishing());
        assertTrue(u.isFinishing());
        assertEquals("654321", user("10001").get("paypassword").getAsString());
    }
}
