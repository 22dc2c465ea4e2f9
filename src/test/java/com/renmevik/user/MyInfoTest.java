/*
 * Covers the account screens for user 10001, who is logged in by setUp before each test: the info
 * screen's masked phone and logout, nickname edits, the two-step phone change, and account
 * deletion. Each test drives views with type and click, then checks both the server's user record
 * and the app's stored preferences.
 */
package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.idle;
import static com.renmevik.user.UserTestSupport.loginAs10001;
import static com.renmevik.user.UserTestSupport.prefs;
import static com.renmevik.user.UserTestSupport.smsCode;
import static com.renmevik.user.UserTestSupport.text;
import static com.renmevik.user.UserTestSupport.type;
import static com.renmevik.user.UserTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.renmevik.user.ui.activity.ChangePhoneActivity;
import com.renmevik.user.ui.activity.CloneAccountActivity;
import com.renmevik.user.ui.activity.ModifyAutographActivity;
import com.renmevik.user.ui.activity.MyInfoActivity;
import com.renmevik.user.ui.activity.VerificationPhoneNumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My info, nickname, change phone, delete account, logout. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    private final UserTestSupport t = new UserTestSupport();

    @Before
    public void setUp() {
        t.setUp();
        loginAs10001();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void showsTheAccountAndLogsOut() {
        MyInfoActivity a = t.start(MyInfoActivity.class);
        // The middle four digits of 13800000001 are masked.
        assertEquals("138****0001", text(a, R.id.userPhone));
        assertEquals("张伟", text(a, R.id.userName));

        click(a, R.id.exit);
        // Logout asks for confirmation in a dialog, and its yes button confirms.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.yes).performClick();

        // Logging out leaves an empty stored token and closes the screen.
        assertEquals("", prefs("sp_user_token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changesTheNickname() {
        ModifyAutographActivity a = t.start(ModifyAutographActivity.class);
        // The surrounding spaces are typed on purpose: the saved name is expected trimmed, both on
        // the server and in sp_user_name.
        type(a, R.id.nickname, " 老张 ");

        click(a, R.id.commit);

        assertTrue(a.isFinishing());
        assertEquals("老张", user("10001").get("nickname").getAsString());
        assertEquals("老张", prefs("sp_user_name"));
    }

    @Test
    public void aBlankNicknameCannotBeCommitted() {
        ModifyAutographActivity a = t.start(ModifyAutographActivity.class);
        type(a, R.id.nickname, "   ");

        // Whitespace-only input counts as blank, so commit stays disabled.
        assertFalse(a.findViewById(R.id.commit).isEnabled());
    }

    @Test
    public void changesThePhoneAfterVerifyingTheOldOne() {
        VerificationPhoneNumActivity v = t.start(VerificationPhoneNumActivity.class);
        click(v, R.id.code);
        // The old number is verified with a code of kind "J"; the new number below uses kind "B".
        type(v, R.id.verifyCode, smsCode("13800000001", "J"));
        click(v, R.id.commit);
        // Gives the verify step 300 ms of idle time before the change screen is picked up.
        idle(300);

        ChangePhoneActivity c = t.startNext(v, ChangePhoneActivity.class);
        type(c, R.id.username, "13900000007");
        click(c, R.id.code);
        type(c, R.id.verifyCode, smsCode("13900000007", "B"));
        click(c, R.id.commit);

        assertTrue(c.isFinishing());
        // Finishing the change also closes the verify screen.
        assertTrue(v.isFinishing());
        assertEquals("13900000007", user("10001").get("phoneNumber").getAsString());
    }

    @Test
    public void deletesTheAccount() {
        CloneAccountActivity a = t.start(CloneAccountActivity.class);
        type(a, R.id.username, "13800000001");
        click(a, R.id.code);
        // Deletion is confirmed with a kind "B" code sent to the account's own number.
        type(a, R.id.verifyCode, smsCode("13800000001", "B"));

        click(a, R.id.commit);

        // After deletion the server has no user 10001, and the stored user id is empty.
        assertNull(user("10001"));
        assertEquals("", prefs("sp_user_id"));
    }
}
