package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.loginAs10001;
import static com.renmevik.user.UserTestSupport.smsCode;
import static com.renmevik.user.UserTestSupport.text;
import static com.renmevik.user.UserTestSupport.type;
import static com.renmevik.user.UserTestSupport.user;
import static com.renmevik.user.UserTestSupport.userOfToken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmevik.user.ui.activity.ForgetActivity;
import com.renmevik.user.ui.activity.ResetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password (logged out) and reset password (logged in), both by an SMS code of type U. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Each test gets its own helper, and its setUp clears the stored user info, so only a test
     * that calls loginAs10001 runs logged in.
     */
    private final UserTestSupport t = new UserTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        ForgetActivity a = t.start(ForgetActivity.class);
        type(a, R.id.phone, "13800000002");
        // This click must come before smsCode. smsCode reads the code the backend recorded for
        // this phone and throws an AssertionError when no type U code has been sent.
        click(a, R.id.code);
        type(a, R.id.verifyCode, smsCode("13800000002", "U"));
        type(a, R.id.newPswd, "newpass1");

        click(a, R.id.forgetBt);

        assertTrue(a.isFinishing());
        // 13800000002 is expected to be seed user 10002, so the new password is checked on that
        // row of the store rather than through the app.
        assertEquals("newpass1", user("10002").get("password").getAsString());
    }

    @Test
    public void resetPasswordUsesTheStoredPhoneAndEndsTheSession() {
        loginAs10001();
        ResetPasswordActivity a = t.start(ResetPasswordActivity.class);
        // No phone is typed here. The screen shows the logged-in mobile 13800000001 from the
        // prefs, keeping its first three and last four digits.
        assertEquals("138****0001", text(a, R.id.phone));
        click(a, R.id.code);
        // The code is looked up for the stored phone, because the screen sent it without a phone
        // being typed.
        type(a, R.id.verifyCode, smsCode("13800000001", "U"));
        type(a, R.id.newPswd, "changed9");

        click(a, R.id.forgetBt);

        assertTrue(a.isFinishing());
        assertEquals("changed9", user("10001").get("password").getAsString());
        // The seeded token no longer maps to a user, so the backend ended the session along with
        // the change.
        assertNull(userOfToken("seed-token-10001"));
    }
}
