/*
 * Checks the refusals behind the login and profile screens and what the app does after them. The
 * three login cases fill the form, tick the agreement box and tap loginBt. Each then expects the
 * screen to stay open, a given toast text, and the token pref still at its empty default. The
 * token case swaps in a token the backend does not hold and submits a nickname. It then expects
 * the token cleared, the stored nickname unchanged, and a dialog whose positive button starts
 * LoginActivity through ARouter.
 */
package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.lastToast;
import static com.renmevik.user.UserTestSupport.prefs;
import static com.renmevik.user.UserTestSupport.smsCode;
import static com.renmevik.user.UserTestSupport.type;
import static com.renmevik.user.UserTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.user.ui.activity.LoginActivity;
import com.renmevik.user.ui.activity.LoginPhoneActivity;
import com.renmevik.user.ui.activity.ModifyAutographActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Store;

/** The rules the user screens rest on: password check, SMS code check and expiry, token expiry. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {
    private final UserTestSupport t = new UserTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * ARouter keeps the Application it was first initialised with; under Robolectric each test has a new one, so when
     * tests share a sandbox ARouter is pointed at this test's before it starts a screen.
     */
    private static void pointARouterAtThisApplication() throws ReflectiveOperationException {
        // mContext is a static field, so set(null, ...) changes it for every caller in this class
        // loader. The class is reached by name through reflection.
        Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * A null code means the real type L code issued for the phone, and any other value is typed as
     * given. The login tap is left to the caller, so a test can alter the stored code first.
     */
    private LoginPhoneActivity smsLogin(String phone, String code) {
        LoginPhoneActivity a = t.start(LoginPhoneActivity.class);
        type(a, R.id.username, phone);
        click(a, R.id.code);
        type(a, R.id.verifyCode, code == null ? smsCode(phone, "L") : code);
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        return a;
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity a = t.start(LoginActivity.class);
        type(a, R.id.username, "13800000001");
        // This password must not match the seeded one for 13800000001.
        type(a, R.id.password, "654321");
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);

        click(a, R.id.loginBt);

        assertFalse(a.isFinishing());
        assertEquals("手机号或密码错误", lastToast());
        assertEquals("", prefs("sp_user_token"));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginPhoneActivity a = smsLogin("13800000001", "000000");

        click(a, R.id.loginBt);

        assertFalse(a.isFinishing());
        assertEquals("验证码错误", lastToast());
        assertEquals("", prefs("sp_user_token"));
    }

    @Test
    public void expiredCodeIsRefused() {
        LoginPhoneActivity a = smsLogin("13800000001", null);
        JsonObject sent = UserTestSupport.server().store().find("smscodes", "phonenum", "13800000001");
        // Moves the issued code's expiry one second into the past after it was sent but before
        // login, so only expiry can make it fail. The found row object is edited directly.
        sent.addProperty("expires", Store.fmt(System.currentTimeMillis() - 1000));

        click(a, R.id.loginBt);

        assertFalse(a.isFinishing());
        assertEquals("验证码已过期，请重新获取", lastToast());
    }

    @Test
    public void expiredTokenLeadsToLogin() throws Exception {
        UserTestSupport.loginAs10001();
        // Replaces the seeded token with one the backend does not hold, so the next request comes
        // back as an ended session.
        AppPrefsUtils.Companion.getAppPrefsUtils().putString("sp_user_token", "revoked-token");
        ModifyAutographActivity a = t.start(ModifyAutographActivity.class);
        type(a, R.id.nickname, "老张");

        click(a, R.id.commit);

        assertEquals("", prefs("sp_user_token"));
        // The nickname is still the seeded one, the same as sp_user_name, so the update was not
        // applied.
        assertEquals("张伟", user("10001").get("nickname").getAsString());
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // This must run before the click, because the button's route goes through ARouter, which
        // uses the stored mContext.
        pointARouterAtThisApplication();
        // button1 is the dialog's positive button.
        d.findViewById(android.R.id.button1).performClick();
        // the dialog's button opens ARouter's /user/LoginActivity; ARouter runs its interceptors on a worker thread and
        // then posts the start to the main thread
        Intent next = null;
        // Polls for up to 100 rounds. Each round idles the main looper and, while nothing has
        // started, sleeps 20 ms of real time so the worker thread can post the start.
        for (int i = 0; i < 100 && next == null; i++) {
            UserTestSupport.idle(10);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull(next);
        // The started intent must name LoginActivity, the class the route resolves to.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
