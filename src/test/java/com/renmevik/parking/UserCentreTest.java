/*
 * Robolectric tests for the user centre screen. Its profile and entries are rows of a
 * RecyclerView, so find searches each attached row for a view id, and userName reads the name
 * field or gives an empty string when no row holds it yet. The first test checks the profile shown
 * and stored, then follows the collect and privacy entries into their screens. The second test
 * sends a logout event on the shared Bus. It then brings the screen back to the front after a
 * login as user 10001, whose nickname was emptied in the server store.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.idle;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.parking.ui.activity.ParkingCollectActivity;
import com.renmevik.parking.ui.activity.PrivacyActivity;
import com.renmevik.parking.ui.activity.UserInfoActivity;
import com.renmevik.rxbus.Bus;
import com.renmevik.user.event.LoginoutEvent;
import com.renmevik.user.ui.activity.PrivacySettingsActivity;
import com.renmevik.user.utils.UserPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The user centre (profile and entries), the privacy page and logout. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(true);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** The view with id in any row of the user centre's list. */
    private static View find(UserInfoActivity a, int id) {
        RecyclerView rows = list(a, R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    private static String userName(UserInfoActivity a) {
        TextView v = (TextView) find(a, R.id.userName);
        // An empty string rather than null lets settle conditions compare names before the list
        // has bound its rows.
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void theCentreShowsTheUserAndOpensItsEntries() {
        UserInfoActivity a = t.start(UserInfoActivity.class);
        settle(() -> "张伟".equals(userName(a)));
        assertEquals("张伟", userName(a));
        assertEquals("手机号 138****0001", ((TextView) find(a, R.id.phone)).getText().toString());
        // The nickname must also be in the user preferences, not only on screen.
        assertEquals("张伟", UserPrefsUtils.Companion.getUserPrefsUtils().getUserInfo().getNickname());

        find(a, R.id.myCollect).performClick();
        idle(50);
        next(a, ParkingCollectActivity.class);

        find(a, R.id.llUserPrivacyLayout).performClick();
        idle(50);
        // startNext returns a running PrivacyActivity whose privacy row can be clicked, whereas
        // next only yields the intent.
        PrivacyActivity p = t.startNext(a, PrivacyActivity.class);
        p.findViewById(R.id.privacy).performClick();
        idle(50);
        next(p, PrivacySettingsActivity.class);
    }

    @Test
    public void logoutClearsTheUserAndShowsTheLoggedOutHeader() {
        UserInfoActivity a = t.start(UserInfoActivity.class);
        settle(() -> "张伟".equals(userName(a)));
        // Logout is triggered by the Bus event, not a button. Afterwards the token stored under
        // sp_user_token must be empty and the header must show the logged-out name and the login
        // button.
        Bus.INSTANCE.send(new LoginoutEvent());
        idle(400);
        assertEquals("", AppPrefsUtils.Companion.getAppPrefsUtils().getString("sp_user_token", ""));
        assertEquals("未登录", userName(a));
        assertTrue(find(a, R.id.loginBt).getVisibility() == View.VISIBLE);
        idle(400);
        // Back from the login screen with an account that has no nickname yet: not the last user's name.
        ParkingTestSupport.server().store().find("users", "id", "10001").addProperty("nickname", "");
        ParkingTestSupport.loginAs10001();
        // The support object's private controllers list holds the started screens, and index 0 is
        // the UserInfoActivity started first. Cycling it through pause, stop, restart and resume
        // stands for coming back from the login screen.
        List<ActivityController<?>> screens = ReflectionHelpers.getField(t, "controllers");
        screens.get(0).pause().stop().restart().resume();
        idle(400);
        list(a, R.id.recyclerView);
        idle(400);
        // An empty name rather than 张伟 shows that the centre reloaded the user and did not keep
        // the previous name.
        assertEquals("", userName(a));
    }
}
