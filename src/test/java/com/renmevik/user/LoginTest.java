package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.prefs;
import static com.renmevik.user.UserTestSupport.smsCode;
import static com.renmevik.user.UserTestSupport.type;
import static com.renmevik.user.UserTestSupport.user;
import static com.renmevik.user.UserTestSupport.userOfToken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.renmevik.user.bean.User;
import com.renmevik.user.ui.activity.LoginActivity;
import com.renmevik.user.ui.activity.LoginPhoneActivity;
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: password login (with the agreement check), SMS login, and the first login's profile screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void passwordLoginNeedsTheAgreementAndSavesTheUser() {
        LoginActivity a = t.start(LoginActivity.class);
        type(a, R.id.username, "13800000001");
        type(a, R.id.password, "123456");
        assertFalse(a.findViewById(R.id.loginBt).isEnabled());
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        assertTrue(a.findViewById(R.id.loginBt).isEnabled());

        click(a, R.id.loginBt);

        assertTrue(a.isFinishing());
        assertEquals("10001", prefs("sp_user_id"));
        assertEquals("10001", userOfToken(prefs("sp_user_token")));
    }

    @Test
    public void smsLoginWithTheCodeSent() {
        LoginPhoneActivity a = t.start(LoginPhoneActivity.class);
        type(a, R.id.username, "13800000001");
        click(a, R.id.code);
        type(a, R.id.verifyCode, smsCode("13800000001", "L"));
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);

        click(a, R.id.loginBt);

        assertTrue(a.isFinishing());
        assertEquals("10001", userOfToken(prefs("sp_user_token")));
    }

    @Test
    public void firstLoginCompletesTheProfileBeforeTheUserIsSaved() {
        LoginActivity login = t.start(LoginActivity.class);
        type(login, R.id.username, "13800000002");
        type(login, R.id.password, "123456");
        ((CheckBox) login.findViewById(R.id.agreement)).setChecked(true);
        click(login, R.id.loginBt);
        assertFalse(login.isFinishing());

        PersonPerfectInformationActivity p = t.startNext(login, PersonPerfectInformationActivity.class);
        assertEquals("10002", ((User) p.getIntent().getParcelableExtra("user")).getUserid());
        type(p, R.id.userName, "娜娜");
        type(p, R.id.etPassword, "abc12345");
        type(p, R.id.etAgainPassword, "abc12345");
        click(p, R.id.commit);

        assertTrue(p.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("娜娜", user("10002").get("nickname").getAsString());
        assertFalse(user("10002").get("isfirstlogin").getAsBoolean());
        assertEquals("10002", userOfToken(prefs("sp_user_token")));
    }
}
