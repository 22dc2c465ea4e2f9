/*
 * Checks two routed facilities directly, without starting any screen: the user service that
 * refreshes the stored user, and the login interceptor that decides whether a route may proceed.
 * setUp(true) puts the support object in a logged-in state, and calling setUp(false) later in a
 * test switches it to logged out. gate builds one route with a chosen extra, runs the interceptor
 * on it and returns the single callback it received.
 */
package com.renmevik.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.renmevik.parking.interceptor.UserItercepter;
import com.renmevik.parking.utils.arouter.UserServiceImpl;
import com.renmevik.user.utils.UserPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The facilities other parts reach by path: the user service and the login gate for routes with extras 32. */
@RunWith(RobolectricTestRunner.class)
public class FacilitiesTest {
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(true);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void theUserServiceRefreshesTheStoredUserThenCallsBack() {
        com.renmevik.base.utils.AppPrefsUtils.Companion.getAppPrefsUtils().putString("sp_user_name", "");
        // A one-element array lets the lambda record the callback, since Java lambdas can only
        // capture effectively final locals.
        final boolean[] called = {false};
        new UserServiceImpl().updateUser(() -> {
            called[0] = true;
            // The callback has a Kotlin function type, so the Java lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        // The refresh finishes asynchronously, so idle gives it time before the flag and the
        // nickname are checked.
        ParkingTestSupport.idle(100);
        assertTrue(called[0]);
        assertEquals("张伟", UserPrefsUtils.Companion.getUserPrefsUtils().getUserInfo().getNickname());
    }

    /** What the login gate did with one route: "continue" or "interrupt". */
    static String gate(int extra) {
        // Collects each callback outcome so that the check below can tell whether none, one or
        // both callbacks fired.
        List<String> out = new ArrayList<>();
        Postcard card = new Postcard("/app/MyVehicleActivity", "app");
        card.setExtra(extra);
        new UserItercepter().process(card, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                out.add("continue");
            }

            @Override
            public void onInterrupt(Throwable exception) {
                out.add("interrupt");
            }
        });
        ParkingTestSupport.idle(50);
        // Exactly one callback must have fired within the idle period; none or both fails the test
        // here.
        assertEquals(1, out.size());
        return out.get(0);
    }

    @Test
    public void theLoginGateStopsOnlyLoginRoutesOfALoggedOutUser() {
        // While the user is logged in, a route with extra 32 continues just like one with extra 0.
        assertEquals("continue", gate(32));
        assertEquals("continue", gate(0));
        // Once the user is logged out, only the extra-32 route is interrupted, and the extra-0
        // route still continues.
        t.setUp(false);
        assertEquals("interrupt", gate(32));
        assertEquals("continue", gate(0));
    }
}
