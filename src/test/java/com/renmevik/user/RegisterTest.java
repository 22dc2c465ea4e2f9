/*
 * Registers a phone through RegisterActivity and then looks the account up by phoneNumber in the
 * backend's users table. The code button makes the backend issue a type L code, the same type the
 * SMS login uses, and smsCode reads it back. The test passes only if the screen finishes and the
 * stored password equals the one typed.
 */
package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.smsCode;
import static com.renmevik.user.UserTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renmevik.user.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register with phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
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
    public void registersANewAccount() {
        RegisterActivity a = t.start(RegisterActivity.class);
        type(a, R.id.phone, "13900000001");
        click(a, R.id.code);
        type(a, R.id.verifyCode, smsCode("13900000001", "L"));
        type(a, R.id.password, "secret88");

        click(a, R.id.registerBt);

        assertTrue(a.isFinishing());
        // The new account is found by phone rather than by id, because its id is assigned by the
        // backend.
        JsonObject u = UserTestSupport.server().store().find("users", "phoneNumber", "13900000001");
        assertNotNull(u);
        assertEquals("secret88", u.get("password").getAsString());
    }
}
