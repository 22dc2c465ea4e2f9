/*
 * Exercises login against the test backend through UserTestSupport. type and click drive views by
 * id, and smsCode reads back the code the server issued for a number and kind. prefs, user and
 * userOfToken read what the app stored locally and what the server holds. 13800000001 is user
 * 10001 and logs straight in. 13800000002 is user 10002, whose first login firstLogin drives to
 * the profile screen. The token is checked only after that profile is committed.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmevik.user.bean.User;
import com.renmevik.user.ui.activity.LoginActivity;
import com.renmevik.user.ui.activity.LoginPhoneActivity;
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Password login (with the agreement check), SMS login, and the first login's profile screen. */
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
        // With both fields filled, the button stays disabled until the agreement box is checked.
        assertFalse(a.findViewById(R.id.loginBt).isEnabled());
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        assertTrue(a.findViewById(R.id.loginBt).isEnabled());

        click(a, R.id.loginBt);

        // A success closes the screen and stores the id and the token. userOfToken shows the token
        // belongs to 10001.
        assertTrue(a.isFinishing());
        assertEquals("10001", prefs("sp_user_id"));
        assertEquals("10001", userOfToken(prefs("sp_user_token")));
    }

    @Test
    public void smsLoginWithTheCodeSent() {
        LoginPhoneActivity a = t.start(LoginPhoneActivity.class);
        type(a, R.id.username, "13800000001");
        // Clicking code asks the server to send an SMS; smsCode then reads back the code issued
        // for this number under kind "L".
        click(a, R.id.code);
        type(a, R.id.verifyCode, smsCode("13800000001", "L"));
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);

        click(a, R.id.loginBt);

        assertTrue(a.isFinishing());
        assertEquals("10001", userOfToken(prefs("sp_user_token")));
    }

    /** The new account 13800000002 logs in and is shown its profile screen. */
    private PersonPerfectInformationActivity firstLogin(LoginActivity login) {
        type(login, R.id.username, "13800000002");
        type(login, R.id.password, "123456");
        ((CheckBox) login.findViewById(R.id.agreement)).setChecked(true);
        click(login, R.id.loginBt);
        // A first login keeps the login screen open and opens the profile screen instead.
        assertFalse(login.isFinishing());
        return t.startNext(login, PersonPerfectInformationActivity.class);
    }

    @Test
    public void firstLoginCompletesTheProfileBeforeTheUserIsSaved() {
        LoginActivity login = t.start(LoginActivity.class);
        PersonPerfectInformationActivity p = firstLogin(login);
        // The logged-in User arrives as the "user" parcelable extra.
        assertEquals("10002", ((User) p.getIntent().getParcelableExtra("user")).getUserid());
        type(p, R.id.userName, "娜娜");
        type(p, R.id.etPassword, "abc12345");
        type(p, R.id.etAgainPassword, "abc12345");
        click(p, R.id.commit);

        assertTrue(p.isFinishing());
        // Both screens finish, so committing the profile also closes the login screen.
        assertTrue(login.isFinishing());
        assertEquals("娜娜", user("10002").get("nickname").getAsString());
        // After the commit, the server's record no longer has the first-login flag set.
        assertFalse(user("10002").get("isfirstlogin").getAsBoolean());
        assertEquals("10002", userOfToken(prefs("sp_user_token")));
    }

    @Test
    public void aHeadImagePickedAtFirstLoginIsUploadedAndStored() throws Exception {
        PersonPerfectInformationActivity p = firstLogin(t.start(LoginActivity.class));
        click(p, R.id.llHeadLayout);
        // The head layout opens a popup, and its album entry starts image picking.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album).performClick();
        // The gallery hands back the picked image as the selector's result.
        File image = new File(Files.createTempDirectory("head").toFile(), "head.jpg");
        Files.write(image.toPath(), new byte[512]);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(image.getPath()));
        // Delivers the selection to the screen under request code 101 with RESULT_OK.
        shadowOf(p).callOnActivityResult(101, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        type(p, R.id.userName, "娜娜");
        type(p, R.id.etPassword, "abc12345");
        type(p, R.id.etAgainPassword, "abc12345");
        click(p, R.id.commit);

        assertTrue(p.isFinishing());
        // The first upload row on the server is the head image. Its title keeps the file name, and
        // its src must become the user's faceImage.
        JsonObject upload = UserTestSupport.server().store().table("uploads").get(0);
        assertEquals("head.jpg", upload.get("title").getAsString());
        assertEquals(upload.get("src").getAsString(), user("10002").get("faceImage").getAsString());
    }
}
